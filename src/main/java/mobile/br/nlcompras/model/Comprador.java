/*
 * ORMLite entity for the COMPRADOR table holding a buyer's id, name, level, default company id,
 * order sequence and an hour-of-day cutoff for sending orders. podeEnviarPedido checks the current
 * device time against that cutoff. toCompradores turns the row into a lighter Compradores value
 * carrying only id and name.
 */
package mobile.br.nlcompras.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;

@DatabaseTable(tableName = "COMPRADOR")
public class Comprador {

    public static final String ID = "id";
    public static final String NOME = "nome";
    public static final String NIVEL = "nivel";
    public static final String EMPRESA_PADRAO = "empresa_padrao";
    public static final String HORA_LIMITE = "hora_limite_envio";
    public static final String SEQUENCIA_PEDIDO = "sequenciaPedido";

    @DatabaseField(columnName = ID, id = true)
    private long id;

    @DatabaseField(columnName = NOME)
    private String nome;

    @DatabaseField(columnName = NIVEL)
    private int nivel;

    @DatabaseField(columnName = EMPRESA_PADRAO)
    private long idEmpresaPadrao;

    /**
     * An hour compared with Calendar.HOUR_OF_DAY; zero or less disables the limit.
     */
    @DatabaseField(columnName = HORA_LIMITE)
    private int horaLimiteEnvio;

    @DatabaseField(columnName = SEQUENCIA_PEDIDO)
    private int sequenciaPedido;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public long getIdEmpresaPadrao() {
        return idEmpresaPadrao;
    }

    public void setIdEmpresaPadrao(long idEmpresaPadrao) {
        this.idEmpresaPadrao = idEmpresaPadrao;
    }

    public int getHoraLimiteEnvio() {
        return horaLimiteEnvio;
    }

    public void setHoraLimiteEnvio(int horaLimiteEnvio) {
        this.horaLimiteEnvio = horaLimiteEnvio;
    }

    /**
     * Sending is allowed up to exactly the cutoff hour on the minute. With horaLimiteEnvio 17: at
     * 16:59 the hour is below 17, so true; at 17:00 the hour equals 17 and the minute is 0, so
     * true; at 17:01 or 18:00 it is false. Seconds are not checked, so 17:00:59 still passes.
     */
    public Boolean podeEnviarPedido() {
        // Uses the device's default time zone and locale.
        Calendar cal = Calendar.getInstance();
        boolean pode = true;

        if (horaLimiteEnvio > 0) {
            int hora = cal.get(Calendar.HOUR_OF_DAY);

            if (hora >= horaLimiteEnvio) {
                if (hora != horaLimiteEnvio || cal.get(Calendar.MINUTE) != 0) {
                    pode = false;
                }
            }

            return pode;

        } else {
            return true;
        }
    }

    public int getSequenciaPedido() {
        return sequenciaPedido;
    }

    public void setSequenciaPedido(int sequenciaPedido) {
        this.sequenciaPedido = sequenciaPedido;
    }

    public Compradores toCompradores() {
        return new Compradores(id, nome);
    }

    @Override
    public String toString() {
        return id + " - " + nome;
    }
}
