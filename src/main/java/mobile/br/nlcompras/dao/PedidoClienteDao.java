/*
 * Reads and maintains PedidoCliente orders. It offers listings sorted by numero, filters by client
 * and by date value, an existence check, a sweep that deletes orders without items, and a method
 * that derives the set of clients seen across all orders.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.PedidoCliente;

public class PedidoClienteDao extends GenericDao<PedidoCliente> {

    public PedidoClienteDao(Context context) throws SQLException {
        super(context, PedidoCliente.class);
    }

    /**
     * Lists all orders from highest numero to lowest.
     */
    @Override
    public ArrayList<PedidoCliente> getAll() throws SQLException {
        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        return (ArrayList<PedidoCliente>) qry.query();
    }

    /**
     * Deletes every order whose getArrayItens() collection is empty; orders with at least one item
     * stay.
     */
    public void apagarPedidoAvaliado() throws SQLException {
        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        ArrayList<PedidoCliente> lista = (ArrayList<PedidoCliente>) qry.query();

        for (PedidoCliente pc : lista) {

            if (pc.getArrayItens().size() == 0) {
                delete(pc);
            }

        }

    }

    /**
     * Compares the cliente column of each order with the given client id.
     */
    public ArrayList<PedidoCliente> getByCliente(long id_cliente) throws SQLException {
        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("cliente", id_cliente);

        return (ArrayList<PedidoCliente>) qry.query();

    }

    /**
     * Builds one entry per distinct client id. A later order with the same id overwrites the map
     * entry, so the Cliente kept comes from the lowest-numbered order. For example, orders 7 and 5
     * for client 3 and order 4 for client 9 give two clients, with client 3's object taken from
     * order 5. The result follows HashMap order, not numero order. An order whose getCliente() is
     * null throws NullPointerException here.
     */
    public ArrayList<Cliente> getClientes() throws SQLException {

        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        ArrayList<Cliente> clientes = new ArrayList<>();

        Map<Long, Cliente> clientesPorId = new HashMap<>();

        List<PedidoCliente> lista = qry.query();


        for (PedidoCliente ped : lista) {
            clientesPorId.put(ped.getCliente().getId(), ped.getCliente());
        }

        Iterator<Cliente> it = clientesPorId.values().iterator();

        while (it.hasNext()) {
            clientes.add(it.next());
        }
        return clientes;
    }

    /**
     * Uses a strict less-than. With dataAtual 100, a row with data_pedido_int 99 is returned and
     * one with exactly 100 is not.
     */
    public ArrayList<PedidoCliente> listarPedidosAntigos(int dataAtual) throws SQLException {

        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.where().lt("data_pedido_int", dataAtual);
        return (ArrayList<PedidoCliente>) qry.query();

    }

    /**
     * True when at least one row carries this numero; several matching rows still give true.
     */
    public boolean pedidoExiste(long numero) throws SQLException {
        QueryBuilder<PedidoCliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("numero", numero);
        List<PedidoCliente> result = qry.query();
        return result.size() > 0;
    }


}
