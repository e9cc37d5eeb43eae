/*
 * Sets up the app's SQLite database through ORMLite. It creates one table per model class when the
 * database file is first made and rebuilds all of them when the schema version rises. onCreate
 * creates the tables in a fixed sequence, and onUpgrade drops the same tables in reverse before
 * calling onCreate again, so an upgrade discards every stored row. Every DAO class extends this
 * helper, so each DAO instance opens its connection through it.
 */
package mobile.br.nlcompras.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import mobile.br.nlcompras.model.Classificacao;
import mobile.br.nlcompras.model.ClassificacaoProduto;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Compradores;
import mobile.br.nlcompras.model.Configuracao;
import mobile.br.nlcompras.model.Empresa;
import mobile.br.nlcompras.model.FamiliaProduto;
import mobile.br.nlcompras.model.Justificativa;
import mobile.br.nlcompras.model.Pedido;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItem;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.PreviaPedidoCliente;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.model.ProdutoCliente;
import mobile.br.nlcompras.model.ProdutoEstoque;
import mobile.br.nlcompras.model.Unidade;

/**
 * Classe de configurações do Banco de Dados. Esta classe é responsável por
 * criar o Banco de Dados, controlar sua versão e atualiza-lo.
 */
public class Banco<E> extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "NLCompras.db";
    /**
     * Raising this number makes Android call onUpgrade on devices with an older file; a file at
     * version 1 gets onUpgrade(..., 1, 2), which wipes and recreates every table.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Passing null as the cursor factory uses the platform default. The name and version above
     * decide which file is opened and whether onCreate or onUpgrade runs.
     */
    public Banco(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet. Tables are created one at a time in the
     * order below. Any exception stops the remaining calls and is logged under the tag "Simples"
     * without being rethrown, so opening still succeeds with only the tables made before the
     * failure.
     */
    @Override
    public void onCreate(SQLiteDatabase database,
                         ConnectionSource connectionSource) {
        try {

            TableUtils.createTable(connectionSource, Configuracao.class);
            TableUtils.createTable(connectionSource, Comprador.class);
            TableUtils.createTable(connectionSource, Empresa.class);
            TableUtils.createTable(connectionSource, Compradores.class);
            TableUtils.createTable(connectionSource, Classificacao.class);
            TableUtils.createTable(connectionSource, FamiliaProduto.class);
            TableUtils.createTable(connectionSource, Produto.class);
            TableUtils.createTable(connectionSource, Cliente.class);
            TableUtils.createTable(connectionSource, ClassificacaoProduto.class);
            TableUtils.createTable(connectionSource, ProdutoCliente.class);

            //Pedidos Clientes
            TableUtils.createTable(connectionSource, Justificativa.class);
            TableUtils.createTable(connectionSource, ProdutoEstoque.class);
            TableUtils.createTable(connectionSource, Unidade.class);
            TableUtils.createTable(connectionSource, PedidoCliente.class);
            TableUtils.createTable(connectionSource, PedidoItemCliente.class);
            TableUtils.createTable(connectionSource, PreviaPedidoCliente.class);

            //Pedidos Vendedor
            TableUtils.createTable(connectionSource, Pedido.class);
            TableUtils.createTable(connectionSource, PedidoItem.class);


        } catch (Exception ex) {
            Log.e("Simples", "Criar banco", ex);
        }
    }

    /**
     * Ignores oldVersion and newVersion. An upgrade from any older version drops every table and
     * recreates it, with no data carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            // Drops run in the exact reverse of the creation order. The true flag makes TableUtils
            // ignore errors such as a missing table, so a table onCreate never made does not stop
            // the later drops.
            TableUtils.dropTable(connectionSource, PedidoItem.class, true);
            TableUtils.dropTable(connectionSource, Pedido.class, true);
            TableUtils.dropTable(connectionSource, PreviaPedidoCliente.class, true);
            TableUtils.dropTable(connectionSource, PedidoItemCliente.class, true);
            TableUtils.dropTable(connectionSource, PedidoCliente.class, true);
            TableUtils.dropTable(connectionSource, Unidade.class, true);
            TableUtils.dropTable(connectionSource, ProdutoEstoque.class, true);
            TableUtils.dropTable(connectionSource, Justificativa.class, true);
            TableUtils.dropTable(connectionSource, ProdutoCliente.class, true);
            TableUtils.dropTable(connectionSource, ClassificacaoProduto.class, true);
            TableUtils.dropTable(connectionSource, Cliente.class, true);
            TableUtils.dropTable(connectionSource, Produto.class, true);
            TableUtils.dropTable(connectionSource, FamiliaProduto.class, true);
            TableUtils.dropTable(connectionSource, Classificacao.class, true);
            TableUtils.dropTable(connectionSource, Compradores.class, true);
            TableUtils.dropTable(connectionSource, Empresa.class, true);
            TableUtils.dropTable(connectionSource, Comprador.class, true);
            TableUtils.dropTable(connectionSource, Configuracao.class, true);


        } catch (Exception ex) {
            // The exception is logged and swallowed, and execution still reaches onCreate below.
            Log.e("Simples", "Apagar banco", ex);
        }
        // Rebuilds the schema after the drops. Since both steps catch Exception, no exception from
        // them reaches the caller.
        onCreate(database, connectionSource);
    }
}
