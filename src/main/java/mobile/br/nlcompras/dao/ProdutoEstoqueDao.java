/*
 * Persists ProdutoEstoque rows through the inherited ORMLite dao and adds a save that picks insert
 * or update by querying the id column.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.ProdutoEstoque;

public class ProdutoEstoqueDao extends GenericDao {

    public ProdutoEstoqueDao(Context context) throws SQLException {
        super(context, ProdutoEstoque.class);
    }

    /**
     * Zero rows with this id leads to insert. Any existing row leads to update, which overwrites
     * the stored stock entry rather than duplicating it.
     */
    public void salvar(ProdutoEstoque pe) throws SQLException {

        QueryBuilder<ProdutoEstoque, Integer> qry = dao.queryBuilder();
        qry.where().eq("id", pe.getId());

        List<ProdutoEstoque> lista = qry.query();

        if (lista.size() == 0) {
            insert(pe);
        } else {
            update(pe);
        }

    }

}
