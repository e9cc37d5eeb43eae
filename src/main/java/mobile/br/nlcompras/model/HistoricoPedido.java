package mobile.br.nlcompras.model;

import java.util.Date;

/**
 * One row of the order history reply. Gson fills it; the dates arrive as yyyy-MM-dd HH:mm:ss.
 */
public class HistoricoPedido {

    private long numero;
    private double quantidade;
    private String empresa;
    private String produto;
    /**
     * 1 when the buyer created the order, otherwise the buyer approved it.
     */
    private int tipo;
    private Date dataPedido;
    private Date dataAprovacao;

    public long getNumero() {
        return numero;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getProduto() {
        return produto;
    }

    public int getTipo() {
        return tipo;
    }

    public Date getDataPedido() {
        return dataPedido;
    }

    public Date getDataAprovacao() {
        return dataAprovacao;
    }
}
