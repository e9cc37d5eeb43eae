/*
 * Callback that receives the Cliente chosen in a search dialog.
 */
package mobile.br.nlcompras.interfaces;

import mobile.br.nlcompras.model.Cliente;

public interface PesquisaCliente {
    void clienteSelecionado(Cliente cli);
}
