/*
 * Reads PedidoItemCliente rows and deletes the items belonging to one client order, selected
 * through the pedidoCliente column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.model.PedidoItemCliente;

public class PedidoItemClienteDao extends GenericDao<PedidoItemCliente> {

    public PedidoItemClienteDao(Context context) throws SQLException {
        super(context, PedidoItemCliente.class);
    }

    /**
     * Plain query of every row with no filter or ordering, returned as an ArrayList.
     */
    @Override
    public ArrayList<PedidoItemCliente> getAll() throws SQLException {
        QueryBuilder<PedidoItemCliente, Integer> qry = dao.queryBuilder();
        return (ArrayList<PedidoItemCliente>) qry.query();
    }

    /**
     * Removes all rows whose pedidoCliente column equals numero. That column holds the stored
     * reference to the parent order, so numero must be that stored value; a value with no match
     * deletes nothing.
     */
    public void apagarItensPorNumero(long numero) throws SQLException {

        DeleteBuilder<PedidoItemCliente, Integer> del = dao.deleteBuilder();

        del.where().eq("pedidoCliente", numero);

        del.delete();

    }
}
