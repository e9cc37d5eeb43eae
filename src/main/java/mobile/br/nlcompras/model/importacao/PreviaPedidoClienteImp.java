/*
 * Flat import record for a preview order line. toPreviaPedidoCliente spreads its columns over a
 * PreviaPedidoCliente and several stub entities.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.PreviaPedidoCliente;
import mobile.br.nlcompras.model.Produto;

public class PreviaPedidoClienteImp {

    /**
     * numero, quantidade and unidade are copied as plain values; each of the four int ids becomes
     * a stub entity holding only that key.
     */
    private long numero;
    private int idProduto;
    private int codigoCliente;
    private int idEmpresa;
    private double quantidade;
    private String unidade;
    private int idClassificacao;

    /**
     * Each call builds new stubs: a Produto by id, a Cliente by codigo taken from codigoCliente,
     * an Empresa by id and a Classificacao by id. Nothing is looked up, so the stubs carry no
     * description or other fields, and a caller needing those must load the rows by these keys.
     * Unset fields pass through as they are, so the ids are 0 and unidade is null.
     */
    public PreviaPedidoCliente toPreviaPedidoCliente(){
        PreviaPedidoCliente pc = new PreviaPedidoCliente();

        Produto p = new Produto();
        p.setId(idProduto);
        pc.setProduto(p);

        Cliente c = new Cliente();
        c.setCodigo(codigoCliente);
        pc.setCliente(c);

        Empresa e = new Empresa();
        e.setId(idEmpresa);
        pc.setEmpresa(e);

        pc.setNumero(numero);

        pc.setQuantidade(quantidade);
        pc.setUnidade(unidade);

        Classificacao cl = new Classificacao();
        cl.setId(idClassificacao);

        pc.setClassificacao(cl);

        return pc;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public int getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(int codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public int getIdClassificacao() {
        return idClassificacao;
    }

    public void setIdClassificacao(int idClassificacao) {
        this.idClassificacao = idClassificacao;
    }
}
