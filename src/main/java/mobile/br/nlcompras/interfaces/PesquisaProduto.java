/*
 * Callback that receives the Produto chosen in a search dialog.
 */
package mobile.br.nlcompras.interfaces;

import mobile.br.nlcompras.model.Produto;

public interface PesquisaProduto {
    void produtoSelecionado(Produto prod);
}
