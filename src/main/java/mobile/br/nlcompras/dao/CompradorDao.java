package mobile.br.nlcompras.dao;

import android.content.Context;

import java.sql.SQLException;

import mobile.br.nlcompras.model.Comprador;

/**
 * Offers only the generic operations inherited from GenericDao.
 */
public class CompradorDao extends GenericDao {

    public CompradorDao(Context context) throws SQLException {
        super(context, Comprador.class);
    }

}
