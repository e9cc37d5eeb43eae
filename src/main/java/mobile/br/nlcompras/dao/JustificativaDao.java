/*
 * Persists Justificativa rows through the typed inherited dao and adds a save that chooses insert
 * or update from an id lookup.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Justificativa;

public class JustificativaDao extends GenericDao<Justificativa> {

    public JustificativaDao(Context context) throws SQLException {
        super(context, Justificativa.class);
    }

    /**
     * A query on id returning no rows leads to insert. Any match leads to update, so saving an
     * already stored justificativa rewrites it.
     */
    public void salvar(Justificativa j) throws SQLException {

        QueryBuilder<Justificativa,Integer> qry = dao.queryBuilder();
        qry.where().eq("id",j.getId());

        List<Justificativa> lista = qry.query();

        if (lista.size() == 0) {
            insert(j);
        } else {
            update(j);
        }
    }


}
