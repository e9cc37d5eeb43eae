/*
 * Persists FamiliaProduto rows through the inherited ORMLite dao and adds a save that picks insert
 * or update depending on whether the id already exists.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.FamiliaProduto;

public class FamiliaProdutoDao extends GenericDao {

    public FamiliaProdutoDao(Context context) throws SQLException {
        super(context, FamiliaProduto.class);
    }

    /**
     * The id lookup decides the branch. Zero matches inserts, and one or more matches updates the
     * stored row instead of adding another.
     */
    public void salvar(FamiliaProduto f) throws SQLException {

        QueryBuilder<FamiliaProduto, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", f.getId());

        List<FamiliaProduto> lista = qry.query();

        if (lista.size() == 0) {
            insert(f);
        } else {
            update(f);
        }
    }

}
