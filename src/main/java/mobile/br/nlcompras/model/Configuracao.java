package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ORMLite entity for table CONFIGURACAO. The app keeps a single row, with id 1, assigned by the
 * caller.
 */
@DatabaseTable(tableName = "CONFIGURACAO")
public class Configuracao {

    public static final String ID = "id";
    public static final String ULTIMA_ATUALIZACAO = "ultima_atualizacao";

    @DatabaseField(columnName = ID, id = true)
    private long id;

    /**
     * When the last load was imported; null until the first one.
     */
    @DatabaseField(columnName = ULTIMA_ATUALIZACAO)
    private Date ultimaAtualizacao;

    public Configuracao() {
    }

    public Configuracao(long id) {
        this.id = id;
    }

    public Date getUltimaAtualizacao() {
        return ultimaAtualizacao;
    }

    public void setUltimaAtualizacao(Date ultimaAtualizacao) {
        this.ultimaAtualizacao = ultimaAtualizacao;
    }
}
