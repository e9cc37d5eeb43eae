/*
 * Manages PedidoItem rows by their parent order. Writing an order's items replaces them wholesale:
 * the old items for the id are deleted first, then each new item is inserted. Reads filter on the
 * same pedido column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.model.PedidoItem;

public class PedidoItemDao extends GenericDao {

    public PedidoItemDao(Context context) throws SQLException {
        super(context, PedidoItem.class);
    }

    /**
     * Deletes the existing items for id before inserting. An empty list therefore just clears the
     * order's items. The items' own pedido reference must already point to id for getItensPedido
     * to find them later.
     */
    public void insereItens(long id, List<PedidoItem> lista) throws SQLException {

        apagarItensPedido(id);

        for (PedidoItem item : lista) {

            insert(item);

        }

    }

    /**
     * Returns the items whose pedido column equals numero, or an empty list when there are none.
     */
    public ArrayList<PedidoItem> getItensPedido(long numero) throws SQLException {
        QueryBuilder<PedidoItem, Integer> qry = dao.queryBuilder();
        qry.where().eq("pedido", numero);
        return (ArrayList<PedidoItem>) qry.query();
    }

    public void apagarItensPedido(long id) throws SQLException {
        DeleteBuilder<PedidoItem, Integer> qry = dao.deleteBuilder();
        qry.where().eq("pedido", id);
        qry.delete();
    }
}
