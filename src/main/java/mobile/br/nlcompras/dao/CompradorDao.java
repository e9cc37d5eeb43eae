package mobile.br.nlcompras.dao;

import android.content.Context;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.model.Comprador;

/**
 * Offers the generic operations inherited from GenericDao.
 */
public class CompradorDao extends GenericDao<Comprador> {

    public CompradorDao(Context context) throws SQLException {
        super(context, Comprador.class);
    }

    /**
     * Returns an ArrayList, as EditarPedidoAvaliado expects. The cast assumes queryForAll()
     * returns an ArrayList, as the query() casts of the other DAOs do.
     */
    @Override
    public ArrayList<Comprador> getAll() throws SQLException {
        return (ArrayList<Comprador>) dao.queryForAll();
    }

}
