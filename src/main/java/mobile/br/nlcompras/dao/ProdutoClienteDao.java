/*
 * Reads the ProdutoCliente link rows to turn a client into the list of products linked to it.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.model.ProdutoCliente;

public class ProdutoClienteDao extends GenericDao {

    public ProdutoClienteDao(Context context) throws SQLException {
        super(context, ProdutoCliente.class);
    }

    /**
     * Filters id_cliente by c.getCodigo(), not by the client's id, then collects each link row's
     * Produto in query order. A client with no links yields an empty list.
     */
    public ArrayList<Produto> obterProdutosPorCliente(Cliente c) throws SQLException {
        QueryBuilder<ProdutoCliente, Integer> qry = dao.queryBuilder();
        qry.where().eq("id_cliente", c.getCodigo());

        ArrayList<Produto> resultado = new ArrayList<>();

        List<ProdutoCliente> lista = qry.query();

        for (ProdutoCliente pc : lista) {
            resultado.add(pc.getProduto());
        }

        return resultado;
    }
}
