package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table COMPRADORES, the list of buyers. The key is generated, and id is a
 * plain column, so the current buyer can be inserted again after the rows of compradores.txt.
 */
@DatabaseTable(tableName = "COMPRADORES")
public class Compradores {

    public static final String CODIGO = "codigo";
    public static final String ID = "id";
    public static final String NOME = "nome";

    @DatabaseField(columnName = CODIGO, generatedId = true)
    private long codigo;

    @DatabaseField(columnName = ID)
    private long id;

    @DatabaseField(columnName = NOME)
    private String nome;

    public Compradores() {
    }

    public Compradores(long id, String nome) {
        this.id = id;
        this.nome = nome;
    }
}
