/*
 * Import record for a customer, which toCliente converts into a Cliente with an optional default
 * classification.
 */
package mobile.br.nlcompras.model.importacao;

import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.Cliente;

public class ClienteImp {

    private long codigo;
    private String razao_social;
    private String fantasia;
    private String idClassificacaoPadrao;

    /**
     * Copies codigo, fantasia and razao_social straight across. The default classification is
     * attached only when the id text is neither null nor empty, and it must then parse as a long.
     * For example, "12" gives a stub Classificacao with id 12, and "abc" throws
     * NumberFormatException.
     */
    public Cliente toCliente(){
        Cliente cliente = new Cliente();
        cliente.setCodigo(codigo);
        cliente.setFantasia(fantasia);
        cliente.setRazao_social(razao_social);

        if(idClassificacaoPadrao != null && !idClassificacaoPadrao.equals("")){
            Classificacao c = new Classificacao();
            c.setId(Long.parseLong(idClassificacaoPadrao));

            cliente.setClassificacaoPadrao(c);
        }

        return cliente;
    }

    /**
     * getId and setId alias codigo; there is no separate id field.
     */
    public long getId() {
        return codigo;
    }

    public void setId(long id) {
        this.codigo = id;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    /**
     * Returns the raw classification id text, not a Classificacao.
     */
    public String getClassificacaoPadrao() {
        return idClassificacaoPadrao;
    }

    public void setClassificacaoPadrao(String idClassificacaoPadrao) { this.idClassificacaoPadrao = idClassificacaoPadrao; }

    public long getCodigo() {
        return codigo;
    }

    public void setCodigo(long codigo) {
        this.codigo = codigo;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }
}
