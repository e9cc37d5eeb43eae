/*
 * Import record for a product's stock quantity at one company, converted by ToProdutoEstoque.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.model.ProdutoEstoque;

public class ProdutoEstoqueImp {

    private int idProduto;
    private int idEmpresa;
    private double quantidade;

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) { this.idEmpresa = idEmpresa; }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Builds a ProdutoEstoque with fresh Empresa and Produto stubs holding only their ids, plus
     * the quantity. The Produto stub has null child collections, so its prepareEstoque would yield
     * an empty list rather than this item.
     */
    public ProdutoEstoque ToProdutoEstoque(){
        ProdutoEstoque item = new ProdutoEstoque();

        Empresa e = new Empresa();
        e.setId(getIdEmpresa());

        item.setEmpresa(e);

        Produto prod = new Produto();
        prod.setId(idProduto);

        item.setProduto(prod);
        item.setQuantidade(getQuantidade());

        return item;
    }
}
