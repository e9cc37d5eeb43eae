/*
 * Stand-in for the company's HTTP server that the app talks to (InternetUtil.urlBase and urlAdmin).
 * It builds each device's load from the JSON files in its data folder (stubs/dados) and keeps in
 * memory what the app sends: load confirmations, orders, evaluations and cancellations.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ServidorStub {

    private static final String CAMINHO_BASE = System.getProperty("stubs.caminhoBase", "/nlcompras");
    static final String CAMINHO_ADMIN = "/admin";
    private static final DateTimeFormatter FORMATO_DATA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();

    /** Something the app sent, with the buyer it came from and when it arrived. */
    private record Recebido(String comprador, JsonObject dados, LocalDateTime quando) {
    }

    private final HttpServer servidor;
    private final File pastaDados;
    private final Map<String, String> cargas = new HashMap<>(); // imei -> codmov da última carga
    private final List<JsonObject> confirmacoes = new ArrayList<>();
    private final List<String> consultasAdmin = new ArrayList<>(); // imei de cada consulta ao admin
    private final Map<Long, Recebido> pedidos = new LinkedHashMap<>();
    private final List<Recebido> avaliacoes = new ArrayList<>();
    private final List<JsonObject> cancelamentos = new ArrayList<>();
    private int versao;
    private File pacote;

    private ServidorStub(HttpServer servidor, File pastaDados) throws IOException {
        this.servidor = servidor;
        this.pastaDados = pastaDados;
        JsonObject v = ler("versao.json").getAsJsonObject();
        String caminho = texto(v, "pacote");
        versao = v.get("versionCode").getAsInt();
        if (caminho != null && !caminho.isEmpty()) {
            File f = new File(caminho);
            pacote = f.isAbsolute() ? f : new File(pastaDados, caminho);
        }
    }

    /** Starts the server on 127.0.0.1; porta 0 picks a free port. */
    public static ServidorStub iniciar(int porta, File pastaDados) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        ServidorStub stub = new ServidorStub(http, pastaDados);
        http.createContext(CAMINHO_BASE, stub::atender);
        http.createContext(CAMINHO_ADMIN, stub::atender);
        http.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dados = new File(args.length > 1 ? args[1] : "stubs/dados");
        System.out.println(iniciar(porta, dados).getUrlBase());
    }

    public String getUrlBase() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + CAMINHO_BASE;
    }

    public String getUrlAdmin() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + CAMINHO_ADMIN;
    }

    public void parar() {
        servidor.stop(0);
    }

    public synchronized List<JsonObject> pedidos() {
        List<JsonObject> lista = new ArrayList<>();
        pedidos.values().forEach(r -> lista.add(r.dados().deepCopy()));
        return lista;
    }

    public synchronized List<JsonObject> confirmacoes() {
        return new ArrayList<>(confirmacoes);
    }

    public synchronized List<String> consultasAdmin() {
        return new ArrayList<>(consultasAdmin);
    }

    public synchronized List<JsonObject> avaliacoes() {
        List<JsonObject> lista = new ArrayList<>();
        avaliacoes.forEach(r -> lista.add(r.dados().deepCopy()));
        return lista;
    }

    public synchronized List<JsonObject> cancelamentos() {
        return new ArrayList<>(cancelamentos);
    }

    public synchronized void publicarVersao(int versionCode, File pacote) {
        this.versao = versionCode;
        this.pacote = pacote;
    }

    private synchronized void atender(HttpExchange t) throws IOException {
        try {
            Map<String, String> p = parametros(new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String caminho = t.getRequestURI().getPath();
            String imei = p.getOrDefault("imei", "");
            JsonObject comprador = comprador(imei);
            String idComprador = comprador == null ? null : texto(comprador, "id");
            if (caminho.equals(CAMINHO_ADMIN)) {
                consultasAdmin.add(imei);
                JsonObject o = new JsonObject();
                o.addProperty("servidor", getUrlBase());
                responder(t, 200, json(o));
                return;
            }
            String api = caminho.substring(CAMINHO_BASE.length());
            if (api.isEmpty() || api.equals("/")) {
                if (comprador == null) {
                    responder(t, 403, "Comprador nao autorizado");
                } else {
                    cargas.put(imei, p.getOrDefault("codmov", ""));
                    t.getResponseHeaders().set("Content-Type", "application/zip");
                    responder(t, 200, carga(comprador));
                }
            } else if (api.equals("/Api/Validar")) {
                if (cargas.containsKey(imei) && cargas.get(imei).equals(p.get("codmov"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imei", imei);
                    o.addProperty("codmov", cargas.remove(imei));
                    confirmacoes.add(o);
                    responder(t, 200, "OK");
                } else {
                    responder(t, 400, "Carga desconhecida");
                }
            } else if (api.equals("/Api/Pedido")) {
                JsonObject pedido = objeto(p.get("pedido"));
                Long numero = pedido == null ? null : numero(pedido, "numero");
                if (numero == null) {
                    responder(t, 400, "Pedido invalido");
                } else {
                    String dono = texto(pedido, "idComprador");
                    pedidos.put(numero, new Recebido(dono != null ? dono : idComprador, pedido, LocalDateTime.now()));
                    responder(t, 200, "OK");
                }
            } else if (api.startsWith("/Api/ExcluirPedido/")) {
                Long numero = longo(api.substring("/Api/ExcluirPedido/".length()));
                boolean removido = numero != null && pedidos.remove(numero) != null;
                responder(t, removido ? 200 : 404, removido ? "OK" : "Pedido nao encontrado");
            } else if (api.equals("/Api/AvaliacaoPedidos")) {
                JsonElement lista = elemento(p.get("pedidos"));
                if (lista == null || !lista.isJsonArray()) {
                    responder(t, 400, "Avaliacoes invalidas");
                } else {
                    for (JsonElement e : lista.getAsJsonArray()) {
                        avaliacoes.add(new Recebido(idComprador, e.getAsJsonObject(), LocalDateTime.now()));
                    }
                    responder(t, 200, "OK");
                }
            } else if (api.equals("/Api/Cancelamentos")) {
                JsonObject o = new JsonObject();
                p.forEach(o::addProperty);
                cancelamentos.add(o);
                responder(t, 200, "OK");
            } else if (api.equals("/Api/StatusPedidos")) {
                responder(t, 200, json(status(idComprador)));
            } else if (api.equals("/Api/ValidarVersaoAplicativo")) {
                Long app = longo(p.get("versao_app"));
                if (app != null && app >= versao) {
                    responder(t, 201, "");
                } else if (pacote == null || !pacote.isFile()) {
                    responder(t, 500, "Pacote indisponivel");
                } else {
                    t.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    responder(t, 200, Files.readAllBytes(pacote.toPath()));
                }
            } else if (api.equals("/Api/HistoricoPedido")) {
                responder(t, 200, json(historico(idComprador, p)));
            } else {
                responder(t, 404, "Caminho desconhecido");
            }
        } catch (Exception e) {
            responder(t, 500, "Erro: " + e);
        } finally {
            t.close();
        }
    }

    /** The ZIP of load files for this buyer. */
    private byte[] carga(JsonObject comprador) throws IOException {
        String id = texto(comprador, "id");
        JsonObject atual = comprador.deepCopy();
        atual.remove("imei");
        // continua a sequência dos pedidos que este comprador já enviou
        long sequencia = numero(atual, "sequenciaPedido") == null ? 0 : numero(atual, "sequenciaPedido");
        for (Recebido r : pedidos.values()) {
            Long s = numero(r.dados(), "sequenciaPedido");
            if (id.equals(r.comprador()) && s != null && s > sequencia) {
                sequencia = s;
            }
        }
        atual.addProperty("sequenciaPedido", sequencia);
        JsonArray outros = new JsonArray();
        for (JsonElement e : ler("compradores.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!id.equals(texto(c, "id"))) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("nome", c.get("nome"));
                outros.add(o);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            arquivo(zip, "comprador.txt", atual);
            arquivo(zip, "compradores.txt", outros);
            String[][] arquivos = {{"empresas.txt", "empresas.json"}, {"cliente.txt", "clientes.json"},
                    {"produto_familia.txt", "familias.json"}, {"produtos.txt", "produtos.json"},
                    {"produto_cliente.txt", "produto_cliente.json"}, {"produto_estoque.txt", "estoque.json"},
                    {"produto_unidades.txt", "unidades.json"}, {"classificacao.txt", "classificacoes.json"},
                    {"justificativa.txt", "justificativas.json"}};
            for (String[] a : arquivos) {
                arquivo(zip, a[0], ler(a[1]));
            }
            // só quem avalia (nivel 2 e 3) recebe pedidos para avaliação e a prévia
            if (numero(comprador, "nivel") >= 2) {
                arquivo(zip, "pedido_avaliacao.txt", pedidosParaAvaliar());
                arquivo(zip, "previa_pedido.txt", ler("previa.json"));
            }
        }
        return bytes.toByteArray();
    }

    /** Orders to evaluate, without the items already evaluated (and orders left with no items). */
    private JsonArray pedidosParaAvaliar() throws IOException {
        Set<String> avaliados = new HashSet<>();
        for (Recebido r : avaliacoes) {
            Long produto = numero(r.dados(), "idProdutoAnterior");
            avaliados.add(numero(r.dados(), "numero") + ":" + (produto != null && produto != 0 ? produto : numero(r.dados(), "idProduto")));
        }
        JsonArray lista = new JsonArray();
        for (JsonElement e : ler("pedidos_avaliacao.json").getAsJsonArray()) {
            JsonObject pedido = e.getAsJsonObject().deepCopy();
            JsonArray itens = new JsonArray();
            for (JsonElement i : pedido.getAsJsonArray("itens")) {
                if (!avaliados.contains(numero(pedido, "numero") + ":" + numero(i.getAsJsonObject(), "idProduto"))) {
                    itens.add(i);
                }
            }
            if (!itens.isEmpty()) {
                pedido.add("itens", itens);
                lista.add(pedido);
            }
        }
        return lista;
    }

    private JsonArray status(String idComprador) {
        JsonArray lista = new JsonArray();
        for (Map.Entry<Long, Recebido> e : pedidos.entrySet()) {
            if (idComprador != null && idComprador.equals(e.getValue().comprador())) {
                boolean cancelado = cancelamentos.stream().anyMatch(c -> String.valueOf(e.getKey()).equals(texto(c, "numero")));
                JsonObject o = new JsonObject();
                o.addProperty("numero", e.getKey());
                o.addProperty("status", cancelado ? "CANCELADO" : "RECEBIDO");
                lista.add(o);
            }
        }
        return lista;
    }

    /** History rows (one per item): tipo 1 = orders the buyer sent, tipo 2 = items the buyer approved. */
    private JsonArray historico(String idComprador, Map<String, String> p) throws IOException {
        JsonArray lista = new JsonArray();
        if (idComprador == null) {
            return lista;
        }
        String tipo = p.getOrDefault("tipo_historico", "0");
        LocalDateTime inicio = data(p.get("data_inicio"), false);
        LocalDateTime fim = data(p.get("data_fim"), true);
        Map<String, String> produtos = nomes("produtos.json", "id");
        Map<String, String> empresas = nomes("empresas.json", "id");
        if (!tipo.equals("2")) {
            for (Recebido r : pedidos.values()) {
                LocalDateTime quando = r.quando();
                String data = texto(r.dados(), "data");
                if (data != null && data.matches("\\d{8}")) {
                    quando = LocalDate.parse(data, DateTimeFormatter.BASIC_ISO_DATE).atTime(quando.toLocalTime());
                }
                if (idComprador.equals(r.comprador()) && dentro(quando, inicio, fim) && r.dados().has("itens")) {
                    for (JsonElement i : r.dados().getAsJsonArray("itens")) {
                        JsonObject item = i.getAsJsonObject();
                        lista.add(linha(r.dados(), item, empresas.get(texto(r.dados(), "idEmpresa")),
                                produtos.get(texto(item, "idProduto")), 1, "dataPedido", quando));
                    }
                }
            }
        }
        if (!tipo.equals("1")) {
            Map<String, String> empresaDoPedido = new HashMap<>();
            for (JsonElement e : ler("pedidos_avaliacao.json").getAsJsonArray()) {
                empresaDoPedido.put(texto(e.getAsJsonObject(), "numero"), texto(e.getAsJsonObject(), "idEmpresa"));
            }
            for (Recebido r : avaliacoes) {
                JsonObject a = r.dados();
                if (idComprador.equals(r.comprador()) && a.has("aprovado") && a.get("aprovado").getAsBoolean()
                        && dentro(r.quando(), inicio, fim)) {
                    lista.add(linha(a, a, empresas.get(empresaDoPedido.get(texto(a, "numero"))),
                            produtos.get(texto(a, "idProduto")), 2, "dataAprovacao", r.quando()));
                }
            }
        }
        return lista;
    }

    private static JsonObject linha(JsonObject pedido, JsonObject item, String empresa, String produto,
                                    int tipo, String campoData, LocalDateTime data) {
        JsonObject o = new JsonObject();
        o.add("numero", pedido.get("numero"));
        o.add("quantidade", item.get("quantidade"));
        o.addProperty("empresa", empresa);
        o.addProperty("produto", produto);
        o.addProperty("tipo", tipo);
        o.addProperty(campoData, FORMATO_DATA.format(data));
        return o;
    }

    /** Reads "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss"; an end date includes its whole day/minute. */
    private static LocalDateTime data(String valor, boolean fim) {
        if (valor == null || valor.isBlank()) {
            return null;
        }
        valor = valor.trim();
        if (valor.length() == 10) {
            LocalDate d = LocalDate.parse(valor);
            return fim ? d.plusDays(1).atStartOfDay() : d.atStartOfDay();
        }
        LocalDateTime d = LocalDateTime.parse(valor.length() == 16 ? valor + ":00" : valor, FORMATO_DATA);
        return fim ? d.plusSeconds(valor.length() == 16 ? 60 : 1) : d;
    }

    private static boolean dentro(LocalDateTime quando, LocalDateTime inicio, LocalDateTime fim) {
        return (inicio == null || !quando.isBefore(inicio)) && (fim == null || quando.isBefore(fim));
    }

    private JsonObject comprador(String imei) throws IOException {
        for (JsonElement e : ler("compradores.json").getAsJsonArray()) {
            if (imei.equals(texto(e.getAsJsonObject(), "imei"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Id -> name (nome or descricao) of the records in a data file. */
    private Map<String, String> nomes(String arquivo, String campoId) throws IOException {
        Map<String, String> mapa = new HashMap<>();
        for (JsonElement e : ler(arquivo).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String nome = texto(o, "nome");
            mapa.put(texto(o, campoId), nome != null ? nome : texto(o, "descricao"));
        }
        return mapa;
    }

    private JsonElement ler(String arquivo) throws IOException {
        File f = new File(pastaDados, arquivo);
        if (!f.isFile()) {
            return new JsonArray();
        }
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private static void arquivo(ZipOutputStream zip, String nome, JsonElement conteudo) throws IOException {
        zip.putNextEntry(new ZipEntry(nome));
        zip.write(json(conteudo).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Compact JSON with non-ASCII characters escaped, since the app reads with the default charset. */
    private static String json(JsonElement e) {
        StringBuilder sb = new StringBuilder();
        for (char c : GSON.toJson(e).toCharArray()) {
            sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    private static JsonElement elemento(String valor) {
        try {
            return valor == null ? null : JsonParser.parseString(valor);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject objeto(String valor) {
        JsonElement e = elemento(valor);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String texto(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long numero(JsonObject o, String campo) {
        return longo(texto(o, campo));
    }

    private static Long longo(String valor) {
        try {
            return valor == null ? null : Long.valueOf(valor.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(valor);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    private static Map<String, String> parametros(String corpo) {
        Map<String, String> p = new HashMap<>();
        for (String par : corpo.split("&")) {
            int i = par.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void responder(HttpExchange t, int codigo, String texto) throws IOException {
        t.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        responder(t, codigo, texto.getBytes(StandardCharsets.UTF_8));
    }

    private static void responder(HttpExchange t, int codigo, byte[] corpo) throws IOException {
        t.sendResponseHeaders(codigo, corpo.length == 0 ? -1 : corpo.length);
        t.getResponseBody().write(corpo);
    }
}
