/*
 * Persists Classificacao rows through the inherited ORMLite dao and adds a save that inserts or
 * updates depending on whether the id is already stored.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Classificacao;

public class ClassificacaoDao extends GenericDao {

    public ClassificacaoDao(Context context) throws SQLException {
        super(context, Classificacao.class);
    }

    /**
     * Looks up rows with the same id. If none is found the object is inserted, otherwise updated;
     * an absent id 5 inserts and a present one overwrites that row.
     */
    public void salvar(Classificacao i) throws SQLException {

        QueryBuilder<Classificacao, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", i.getId());

        List<Classificacao> lista = qry.query();

        if (lista.size() == 0) {
            insert(i);
        } else {
            update(i);
        }
    }

}
