package mobile.br.nlcompras.model;

/**
 * One record of produto_unidades.txt, as Gson reads it.
 */
public class UnidadeImp {

    private long codigo;
    private int idProduto;

    /**
     * The method name starts with a capital letter, like ProdutoEstoqueImp.ToProdutoEstoque. The
     * Produto is a new object with only its id.
     */
    public Unidade ToUnidade() {
        Unidade u = new Unidade();
        u.setCodigo(codigo);

        Produto p = new Produto();
        p.setId(idProduto);
        u.setProduto(p);

        return u;
    }
}
