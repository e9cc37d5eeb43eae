/*
 * Converts one imported product record into a Produto, copying id, descricao, peso and embalagem
 * as they arrive and linking the family by idFamilia alone; no field is checked or defaulted here.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.FamiliaProduto;
import mobile.br.nlcompras.model.Produto;

public class ProdutoImp {

    private long id;
    private String descricao;
    private double peso;
    private String embalagem;
    private long idFamilia;

    /**
     * The FamiliaProduto is a new object holding only the family id.
     */
    public Produto toProduto() {
        Produto p = new Produto();
        p.setId(id);
        p.setDescricao(descricao);
        p.setPeso(peso);
        p.setEmbalagem(embalagem);

        FamiliaProduto f = new FamiliaProduto();
        f.setId(idFamilia);
        p.setFamilia(f);

        return p;
    }
}
