/*
 * Import record for a customer order together with its item records. toPedidoCliente turns the
 * whole tree into a PedidoCliente whose customer and company are stubs holding only their keys.
 */
package mobile.br.nlcompras.model.importacao;

import java.util.ArrayList;

import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItemCliente;

public class PedidoClienteImp {

    private long numero;
    private int codigoCliente;
    private int idEmpresa;

    private PedidoItemClienteImp[] itens;

    /**
     * The caller supplies dataPedidoInt, since the record has no date. itens must be non-null.
     * Each item is converted with this order's numero, so every item's order stub carries the same
     * number, and item order is kept. An empty array gives an empty list.
     */
    public PedidoCliente toPedidoCliente(int dataPedidoInt){

        PedidoCliente pc = new PedidoCliente();

        Cliente c = new Cliente();
        c.setCodigo(codigoCliente);
        pc.setCliente(c);

        Empresa e = new Empresa();
        e.setId(idEmpresa);
        pc.setEmpresa(e);

        pc.setNumero(numero);
        pc.setDataPedidoInt(dataPedidoInt);

        ArrayList<PedidoItemCliente> lista = new ArrayList<>();
        for(PedidoItemClienteImp pici : itens){
            lista.add(pici.toPedidoItemCliente(numero));
        }
        pc.setArrayItens(lista);

        return pc;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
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
}
