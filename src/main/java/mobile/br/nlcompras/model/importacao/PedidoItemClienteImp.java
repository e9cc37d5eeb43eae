/*
 * Import record for one order line, converted by toPedidoItemCliente.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.Produto;

public class PedidoItemClienteImp {

    private int idProduto;
    private double quantidade;
    private int idClassificacao;

    /**
     * The same Produto stub is set as both the current and the previous product, and quantidade
     * fills both the quantity and the original quantity, so a fresh line starts unchanged. The
     * order is a new stub carrying only numero, not the parent PedidoCliente instance.
     */
    public PedidoItemCliente toPedidoItemCliente(long numero){
        PedidoItemCliente pc = new PedidoItemCliente();

        Produto p = new Produto();
        p.setId(idProduto);

        pc.setProduto(p);
        pc.setProdutoAnterior(p);
        PedidoCliente pcl = new PedidoCliente();
        pcl.setNumero(numero);
        pc.setPedidoCliente(pcl);

        pc.setQuantidade(quantidade);
        pc.setQuantidadeOriginal(quantidade);

        Classificacao c = new Classificacao();
        c.setId(idClassificacao);
        pc.setClassificacao(c);

        return pc;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }
}
