package mobile.br.nlcompras.dao;

import android.content.Context;

import java.sql.SQLException;

import mobile.br.nlcompras.model.Configuracao;

/**
 * Classe ConfiguracaoDao, responsável por persistir e recuperar objetos do tipo
 * Configuracao
 */
public class ConfiguracaoDao extends GenericDao {

	/**
	 * Offers only the generic operations inherited from GenericDao.
	 */
	public ConfiguracaoDao(Context context) throws SQLException {
		super(context, Configuracao.class);
	}

}
