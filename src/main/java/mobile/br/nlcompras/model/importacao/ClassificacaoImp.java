/*
 * Import record for a product–classification link, which toClassificacaoProduto turns into entity
 * objects.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.ClassificacaoProduto;
import mobile.br.nlcompras.model.Produto;

public class ClassificacaoImp {

    private long id;
    private String descricao;
    private int idClassificacao;

    /**
     * Builds a new link holding a new Classificacao with idClassificacao and descricao, plus a
     * Produto stub with only idProduto set. The link itself takes id.
     */
    public ClassificacaoProduto toClassificacaoProduto(){
        ClassificacaoProduto cp = new ClassificacaoProduto();

        Classificacao c = new Classificacao();
        c.setId(idClassificacao);
        c.setDescricao(descricao);

        Produto p = new Produto();
        p.setId(idProduto);

        cp.setId(id);
        cp.setProduto(p);
        cp.setClassificacao(c);

        return cp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Read by toClassificacaoProduto as the id of the product stub.
     */
    private int idProduto;

    public int getIdClassificacao() {
        return idClassificacao;
    }

    public void setIdClassificacao(int idClassificacao) {
        this.idClassificacao = idClassificacao;
    }
}
