/*
 * Holds an order in the form it is sent out: sequence, number, client and company ids, buyer id,
 * two date strings and the list of items, with no database mapping.
 */
package mobile.br.nlcompras.model;

import java.util.ArrayList;

public class PedidoEnvio {
    private long sequenciaPedido, numero, idCliente, idEmpresa;
    private String data, idComprador, dataNegociacao;
    private ArrayList<PedidoItemEnvio> itens;

    public PedidoEnvio() {
    }

    /**
     * The arguments come in a different order than the fields: idComprador precedes data, and
     * since both are Strings, swapping them still compiles; sequenciaPedido comes first here but
     * is assigned last.
     */
    public PedidoEnvio(long sequenciaPedido, long numero, long idCliente, long idEmpresa, String idComprador, String data, String dataNegociacao,
                       ArrayList<PedidoItemEnvio> itens) {
        this.numero = numero;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idComprador = idComprador;
        this.data = data;
        this.dataNegociacao = dataNegociacao;
        // The given list reference is stored as it is, so later changes made through that list
        // show up here.
        this.itens = itens;
        this.sequenciaPedido = sequenciaPedido;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public long getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(long idCliente) {
        this.idCliente = idCliente;
    }

    public long getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(long idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIdComprador() {
        return idComprador;
    }

    public void setIdComprador(String idComprador) {
        this.idComprador = idComprador;
    }

    public String getDataNegociacao() {
        return dataNegociacao;
    }

    public void setDataNegociacao(String dataNegociacao) {
        this.dataNegociacao = dataNegociacao;
    }

    public ArrayList<PedidoItemEnvio> getItens() {
        return itens;
    }

    public void setItens(ArrayList<PedidoItemEnvio> itens) {
        this.itens = itens;
    }
}
