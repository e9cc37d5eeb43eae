/*
 * Persists ClassificacaoProduto rows through the inherited ORMLite dao and adds a save that
 * chooses between insert and update by checking the id column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.ClassificacaoProduto;

public class ClassificacaoProdutoDao extends GenericDao {

    public ClassificacaoProdutoDao(Context context) throws SQLException {
        super(context, ClassificacaoProduto.class);
    }

    /**
     * An empty result for this id sends the object to insert. One or more matching rows send it to
     * update, so calling save twice does not create a second row.
     */
    public void salvar(ClassificacaoProduto cp) throws SQLException {

        QueryBuilder<ClassificacaoProduto, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", cp.getId());

        List<ClassificacaoProduto> lista = qry.query();

        if (lista.size() == 0) {
            insert(cp);
        } else {
            update(cp);
        }
    }
}
