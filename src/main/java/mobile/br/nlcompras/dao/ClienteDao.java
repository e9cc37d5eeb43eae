/*
 * Persists Cliente rows through the inherited ORMLite dao and adds a save that decides between
 * insert and update by looking up the codigo column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Cliente;

public class ClienteDao extends GenericDao {

    public ClienteDao(Context context) throws SQLException {
        super(context, Cliente.class);
    }

    /**
     * Existence is tested on codigo, not on id. A Cliente whose codigo already has a row goes to
     * update, and any other goes to insert.
     */
    public void salvar(Cliente c) throws SQLException {

        QueryBuilder<Cliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("codigo", c.getCodigo());

        List<Cliente> lista = qry.query();

        if (lista.size() == 0) {
            insert(c);
        } else {
            update(c);
        }
    }

}
