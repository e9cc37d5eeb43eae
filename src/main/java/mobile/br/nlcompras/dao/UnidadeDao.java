/*
 * Persists a Unidade as an upsert keyed on its codigo column: salvar queries the ORMLite dao set
 * up by GenericDao, then inserts or updates.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import mobile.br.nlcompras.model.Unidade;

public class UnidadeDao extends GenericDao
{
    public UnidadeDao(Context contexto) throws SQLException
    {
        super(contexto,Unidade.class);
    }

    public void salvar(Unidade item) throws SQLException
    {
        QueryBuilder<Unidade,Integer> qry = dao.queryBuilder();
        qry.where().eq("codigo",item.getCodigo());

        List<Unidade> lista = qry.query();
        // No row with this codigo means insert; one or more matches means update.
        if(lista.size()==0)
        {
            insert(item);
        }
        else
        {
            update(item);
        }
    }
}
