/*
 * Base for every DAO class. Each instance is a database helper in its own right and builds an
 * ORMLite Dao for the model class passed to the constructor. Subclasses then query and write
 * through the protected dao field, while the methods here wrap the common create, update, delete
 * and read calls.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.sql.SQLException;
import java.util.List;

public abstract class GenericDao<E> extends Banco<E> {

    protected Dao<E, Integer> dao;
    protected Context context;
    private Class<E> type;

    /**
     * setDao must run after super(context) and after type is assigned, because it reads both the
     * helper's connection source and type.
     */
    public GenericDao(Context context, Class<E> type) throws SQLException {
        super(context);
        this.context = context;
        this.type = type;
        setDao();
    }

    protected void setDao() throws SQLException {
        dao = DaoManager.createDao(getConnectionSource(), type);
    }

    public void delete(E model) throws SQLException {
        dao.delete(model);
    }

    public void deleteByCod(int cod) throws SQLException {
        dao.deleteById(cod);
    }

    public List<E> getAll() throws SQLException {
        return dao.queryForAll();
    }

    /**
     * Converts the long to Integer through its decimal text, so 42L becomes "42" and then 42. A
     * value outside the int range makes parseInt throw NumberFormatException.
     */
    public E getByCod(long inId) throws SQLException {
        Integer id = Integer.parseInt(inId + "");
        return dao.queryForId(id);
    }

    public void insert(E model) throws SQLException {
        dao.create(model);
        model.toString();
    }

    public void update(E model) throws SQLException {
        dao.update(model);
    }

    /**
     * A DeleteBuilder with no where clause removes every row of the table.
     */
    public void deleteAll() throws SQLException {
        dao.deleteBuilder().delete();
    }

}
