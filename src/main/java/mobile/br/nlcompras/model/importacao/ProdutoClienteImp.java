/*
 * Import record linking a product to a customer. toProdutoCliente wraps idProduto in a Produto
 * stub and idCliente in a Cliente stub as its codigo, both created fresh on each call.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.model.ProdutoCliente;

public class ProdutoClienteImp {

    private int idProduto;
    private int idCliente;

    public ProdutoCliente toProdutoCliente(){

        ProdutoCliente pc = new ProdutoCliente();

        Produto p = new Produto();
        p.setId(idProduto);

        pc.setProduto(p);

        Cliente c = new Cliente();
        c.setCodigo(idCliente);

        pc.setCliente(c);

        return pc;
    }

}
