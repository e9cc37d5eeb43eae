/*
 * Persists Empresa rows through the inherited ORMLite dao and adds a save that picks insert or
 * update by querying the id column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Empresa;

public class EmpresaDao extends GenericDao {

    public EmpresaDao(Context context) throws SQLException {
        super(context, Empresa.class);
    }

    /**
     * No row with this id means insert. Otherwise update, which keeps one row per id across
     * repeated saves.
     */
    public void salvar(Empresa e) throws SQLException {

        QueryBuilder<Empresa, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", e.getId());

        List<Empresa> lista = qry.query();

        if (lista.size() == 0) {
            insert(e);
        } else {
            update(e);
        }
    }

}
