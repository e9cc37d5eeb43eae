/*
 * Persists Produto rows through the inherited ORMLite dao and adds a save that chooses insert or
 * update from an id lookup.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Produto;

public class ProdutoDao extends GenericDao {

    public ProdutoDao(Context context) throws SQLException {
        super(context, Produto.class);
    }

    /**
     * A missing id inserts the product. A stored id updates it, so repeated saves keep a single
     * row per id.
     */
    public void salvar(Produto i) throws SQLException {

        QueryBuilder<Produto, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", i.getId());

        List<Produto> lista = qry.query();

        if (lista.size() == 0) {
            insert(i);
        } else {
            update(i);
        }
    }

}
