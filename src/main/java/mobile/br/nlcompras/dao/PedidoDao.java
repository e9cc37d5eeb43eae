/*
 * Persists Pedido orders. It offers id lookup, an update-or-insert save, deletion by id, a raw
 * count of orders sharing a data value, and a listing sorted by numero.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.model.Pedido;

public class PedidoDao extends GenericDao<Pedido> {

    public PedidoDao(Context context) throws SQLException {
        super(context, Pedido.class);
    }

    /**
     * Returns the first row matching the id, or null when none matches.
     */
    public Pedido getPedido(long id) throws SQLException {
        QueryBuilder<Pedido, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", id);
        List<Pedido> result = qry.query();
        if (result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    /**
     * The branch order is the reverse of the other salvar methods, but the rule is the same: an
     * existing id updates, a missing one inserts.
     */
    public void salvar(Pedido p) throws SQLException {
        QueryBuilder<Pedido, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", p.getId());
        List<Pedido> result = qry.query();
        if (result.size() > 0) {
            update(p);
        } else {
            insert(p);
        }
    }

    /**
     * Deletes through a DeleteBuilder on the id column, so every row with that id goes, using only
     * p.getId() from the object.
     */
    public void apagar(Pedido p) throws SQLException {
        DeleteBuilder<Pedido, Integer> qry = dao.deleteBuilder();
        qry.where().eq("id", p.getId());
        qry.delete();
    }

    /**
     * Counts the rows whose data column equals the given string. Three stored orders with that
     * data give 3. The raw SQL names table PEDIDO and column data directly, so they must match how
     * ORMLite maps Pedido.
     */
    public long getUltimoNumero(String data) throws SQLException {
        return dao.queryRawValue("select COUNT(*) from PEDIDO where data=?", data);
    }

    /**
     * Lists all orders from highest numero to lowest.
     */
    @Override
    public ArrayList<Pedido> getAll() throws SQLException {
        QueryBuilder<Pedido, Integer> qry = dao.queryBuilder();
        qry.orderBy("numero", false);
        return (ArrayList<Pedido>) qry.query();
    }

}
