/*
 * Reads Compradores rows, adding a listing sorted by id on top of the inherited GenericDao
 * operations.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.model.Compradores;

public class CompradoresDao extends GenericDao {

    public CompradoresDao(Context context) throws SQLException {
        super(context, Compradores.class);
    }

    /**
     * Returns every row in ascending id order, or an empty list for an empty table. The result of
     * query() is cast to ArrayList.
     */
    public ArrayList<Compradores> getListaCompradores() throws SQLException {
        QueryBuilder<Compradores, Integer> qry = dao.queryBuilder();
        qry.orderBy("id", true);
        return (ArrayList<Compradores>) qry.query();
    }

}
