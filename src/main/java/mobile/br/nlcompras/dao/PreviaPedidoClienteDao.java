/*
 * Manages PreviaPedidoCliente rows. It lists them by numero, filters by client, derives the
 * distinct clients across all rows, and inserts a row only when no row has the same numero and
 * produto pair.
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
import mobile.br.nlcompras.model.PreviaPedidoCliente;

public class PreviaPedidoClienteDao extends GenericDao<PreviaPedidoCliente> {

    public PreviaPedidoClienteDao(Context context) throws SQLException {
        super(context, PreviaPedidoCliente.class);
    }

    public long getNextId() {
        return 0;
    }

    /**
     * Lists every row from highest numero to lowest.
     */
    @Override
    public ArrayList<PreviaPedidoCliente> getAll() throws SQLException {
        QueryBuilder<PreviaPedidoCliente, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        return (ArrayList<PreviaPedidoCliente>) qry.query();
    }

    /**
     * Compares each row's cliente column with the given client id.
     */
    public ArrayList<PreviaPedidoCliente> getByCliente(long id_cliente) throws SQLException {
        QueryBuilder<PreviaPedidoCliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("cliente", id_cliente);

        return (ArrayList<PreviaPedidoCliente>) qry.query();

    }

    /**
     * Keeps one Cliente per id in a HashMap. Later rows overwrite earlier ones, so the object kept
     * comes from the lowest-numbered row for that client. For example, rows 8 and 6 for client 2
     * yield a single client 2 taken from row 6. The result is in HashMap order, and a row with a
     * null getCliente() throws NullPointerException.
     */
    public ArrayList<Cliente> getClientes() throws SQLException {

        QueryBuilder<PreviaPedidoCliente, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        ArrayList<Cliente> clientes = new ArrayList<>();

        Map<Long, Cliente> clientesPorId = new HashMap<>();

        List<PreviaPedidoCliente> lista = qry.query();


        for (PreviaPedidoCliente ped : lista) {
            clientesPorId.put(ped.getCliente().getId(), ped.getCliente());
        }

        Iterator<Cliente> it = clientesPorId.values().iterator();

        while (it.hasNext()) {
            clientes.add(it.next());
        }
        return clientes;
    }

    /**
     * Uniqueness is on the numero plus produto id pair. If a row with the pair already exists,
     * nothing is written and the existing row is not updated. A null getProduto() throws before
     * the query runs.
     */
    public void insereSeNaoExiste(PreviaPedidoCliente item) throws SQLException {

        QueryBuilder<PreviaPedidoCliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("numero", item.getNumero())
                .and().eq("produto", item.getProduto().getId());

        List<PreviaPedidoCliente> result = qry.query();
        if (result.size() == 0) {
            insert(item);
        }

    }

}
