/*
 * Handles the exchanges between the app and its web service. Each public operation builds a list
 * of Parametro pairs, URL-encodes it with getQuery into a form body, POSTs it over
 * HttpURLConnection and reads the reply as decoded text, JSON or raw bytes. The static urlBase is
 * the server address these requests share; obterDadosServidor can replace it, at most once per
 * calendar day, with a server name fetched from urlAdmin and kept in the default preferences, so
 * it should run before the other requests. A load cycle is pegarCarga, which stamps codMov and
 * unpacks the downloaded zip into the cache directory, followed by ConfirmarCarga, which reports
 * that same codMov back.
 */
package mobile.br.nlcompras.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import mobile.br.nlcompras.model.HistoricoPedido;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.Status;

/**
 * Métodos utilitários relacionados com a conexão com o site e troca de dados
 */
public class InternetUtil {

    /**
     * Static, so every instance sees the same value; obterDadosServidor overwrites it with the
     * server name saved in preferences, and all request URLs except the admin lookup are built
     * from it.
     */
    public static String urlBase = "https://servidor.example/serviceReleaseNLCompras.1.0.0/index.php";
    public static String urlAdmin = "https://servidor.example/adminService/index.php";
    /**
     * Filled with the installed versionName by the constructor and sent as versao_app by
     * pegarCarga, enviarDados and consultarStatus; it stays empty if the package lookup fails.
     */
    private String APP_VERSION = "";

    private Context context;
    /**
     * Path suffixes appended to urlBase; urlExcluir ends with a slash because excluirPedido
     * appends the order number after it.
     */
    private String urlConfirmar = "/Api/Validar";
    private String urlEnviarPedido = "/Api/Pedido";
    private String urlExcluir = "/Api/ExcluirPedido/";
    private String urlEnviarAvaliacao = "/Api/AvaliacaoPedidos";
    private String urlCancelamento = "/Api/Cancelamentos";
    private String urlStatus = "/Api/StatusPedidos";
    private String urlValidarVersao = "/Api/ValidarVersaoAplicativo";
    private String urlHistoricoPedido = "/Api/HistoricoPedido";


    private String arquivo = Environment.getExternalStorageDirectory().getAbsolutePath()+"/teste.txt";
    private String exportar = Environment.getExternalStorageDirectory().getAbsolutePath()+"/movimentacao.txt";

    /**
     * Millisecond timestamp that identifies one load; pegarCarga and verificarVersaoAtualizada set
     * it, and ConfirmarCarga sends it back, so confirmation must happen on the same instance after
     * the load.
     */
    private long codMov;

    /**
     * Construtor da classe InternetUtil
     *
     * @param contexto Activity ou Service que está utilizando os métodos utilitários
     */
    public InternetUtil(Context contexto) {
        super();
        this.context = contexto;

        // A failed lookup of the app's own package only prints the stack trace, leaving
        // APP_VERSION empty rather than aborting construction.
        try {
            PackageInfo pInfo = contexto.getPackageManager().getPackageInfo(context.getPackageName(),0);
            APP_VERSION = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException excecao) {
            excecao.printStackTrace();
        }
    }

    /**
     * @return o IMEI do aparelho que está executando esta aplicação
     */
    public String getImei() {
        String imei;
        // Above API level 26 the secure ANDROID_ID is used directly; on older versions the
        // telephony device id is preferred and ANDROID_ID is only the fallback when that id is
        // null.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
            imei = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }else{
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId is called twice, once for the null check and once for the value.
            if (mTelephony.getDeviceId() != null){
                imei = mTelephony.getDeviceId();
            } else {
                imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return imei;
    }

    /**
     * Accepts a downloaded APK only when it parses, carries at least one signature and declares
     * the same package name as the running app.
     */
    private boolean mesmoPacoteEAssinatura(File apk) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo baixado = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (baixado == null || baixado.signatures == null || baixado.signatures.length == 0
                || !context.getPackageName().equals(baixado.packageName)) {
            return false;
        }
        PackageInfo instalado = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (instalado.signatures == null || instalado.signatures.length == 0) {
            return false;
        }
        // Signatures are compared as sets, so order does not matter but the downloaded file must
        // have exactly the same signers as the installed app, no more and no fewer.
        return new HashSet<Signature>(Arrays.asList(baixado.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(instalado.signatures)));
    }

    /**
     * Returns the numeric versionCode, or 0 when the package cannot be found;
     * verificarVersaoAtualizada sends this number, unlike the other requests that send the
     * versionName.
     */
    private int getAppVersionCode() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("Simples", "falha ao recuperar versao", e);
            return 0;
        }
    }

    /**
     * Returns true when urlBase already points to the chosen server, either from today's cached
     * preference or from a fresh 200 reply; any other status or exception yields false and leaves
     * urlBase as it was.
     */
    public Boolean obterDadosServidor(String imei) {
        // recupera o servidor do host
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // pegar dados apenas uma vez ao dia
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");
        String dataAtual = spf.format(new Date());
        String ultimaAtualizacao = pref.getString("ultimaAtualizacao",""); // pega da config

        // The date is compared as a dd/MM/yyyy string, so the admin service is contacted at most
        // once per calendar day while a successful update is stored.
        if (dataAtual.equals(ultimaAtualizacao)){ // já foi atualizado hoje
            urlBase = pref.getString("servidor",urlBase);
            return true;
        }

        ArrayList<Parametro> params = new ArrayList<>();

        // Only the device identifier is sent to the admin service.
        params.add(new Parametro("imei",imei));

        URL url;
        try {
            url = new URL(urlAdmin); // url
            HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
            try {
                // Configurando Conexao
                conexao.setDoOutput(true);
                conexao.setDoInput(true);
                conexao.setUseCaches(false);
                conexao.setRequestMethod("POST");
                // Enviando dados para o servidor
                DataOutputStream wr = new DataOutputStream(conexao.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.flush();
                wr.close();
                //realiza conexão
                conexao.connect();
                if (conexao.getResponseCode()==200){
                    String dados = inputStreamToString(conexao.getInputStream());

                    JsonParser parser = new JsonParser();
                    // The reply must be a JSON object with a servidor field; a missing field or a
                    // non-object body throws and is caught below, so nothing is saved.
                    JsonObject o = (JsonObject)parser.parse(dados);

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("servidor",o.get("servidor").getAsString());
                    // The day is recorded only after a successful parse, so a failed attempt is
                    // retried on the next call.
                    editor.putString("ultimaAtualizacao",dataAtual);
                    editor.commit();

                    // Reads back the value just committed, keeping urlBase and the stored
                    // preference identical.
                    urlBase = pref.getString("servidor",urlBase);
                    return true;
                }
            } finally {
                conexao.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tries the request up to three times; only a non-200 status causes another attempt, while
     * exceptions from the connection or the JSON parsing propagate to the caller immediately.
     */
    public List<HistoricoPedido> obterHistoricoPedido(String tipoHistorico, String dataInicio, String dataFim) throws Exception{
        ArrayList<Parametro> params = new ArrayList<>();
        params.add(new Parametro("imei",getImei()));
        params.add(new Parametro("tipo_historico", tipoHistorico));
        params.add(new Parametro("data_inicio", dataInicio));
        params.add(new Parametro("data_fim", dataFim));

        HttpURLConnection conexao;
        URL url = new URL(urlBase + urlHistoricoPedido);

        int intentos = 0;

        String resposta;

        do {
            intentos++; // até 3 tentativas
            conexao = (HttpURLConnection) url.openConnection();
            try {
                //Configurando Conexao
                conexao.setDoOutput(true);
                conexao.setDoInput(true);
                conexao.setUseCaches(false);
                conexao.setRequestMethod("POST");
                //Enviando dados para o servidor
                DataOutputStream wr = new DataOutputStream(conexao.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.flush();
                wr.close();
                //realiza conexão
                conexao.connect();
                if (conexao.getResponseCode() == 200) {
                    // Lendo resposta
                    resposta = inputStreamToString(conexao.getInputStream());
                    // Dates in the history records are parsed with the year-month-day
                    // hour:minute:second pattern.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    HistoricoPedido[] historico = gson.fromJson(resposta, HistoricoPedido[].class);
                    // Arrays.asList gives a fixed-size list, so callers cannot add or remove
                    // entries.
                    return Arrays.asList(historico.clone());
                }
            } finally {
                conexao.disconnect();
            }
        } while (intentos < 3);

        // Reached only after three non-200 responses.
        return null;
    }

    /**
     * Obtém a data/hora atual formatada como na especificação do webservice
     *
     * @return Retorna data no formato "ano-mes-dia"
     */
    public String getData() {
        // The business date rolls over at the configured end time prefHoraFimExp, in HH:mm form,
        // read from the app's default preferences file.
        Calendar cal = Calendar.getInstance();
        SharedPreferences pref = context.getSharedPreferences("mobile.br.nlcompras_preferences", Context.MODE_PRIVATE);
        String horario = pref.getString("prefHoraFimExp","23:59");
        // Assumes two hour digits at positions 0 and 1 and the minutes after the colon at position
        // 2.
        int hora = Integer.parseInt(horario.substring(0, 2));
        int minuto = Integer.parseInt(horario.substring(3));
        // With a cutoff of 18:30, a call at 18:45 matches the same hour with a larger minute and a
        // call at 19:00 has a larger hour, so both move to the next day; exactly 18:30 keeps
        // today.
        if (cal.get(Calendar.HOUR_OF_DAY) > hora || (cal.get(Calendar.MINUTE) > minuto && cal.get(Calendar.HOUR_OF_DAY) == hora)){
            cal.add(Calendar.DATE,1);
        }
        // Calendar months start at 0, hence the +1; month and day are not zero-padded, so month
        // index 2 and day 5 produce the segment 3-5.
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" +  cal.get(Calendar.DATE);
    }

    /**
     * Baixa a carga do servidor e a descompacta no diretório de cache
     *
     * @param completa define se a carga será total(deleta o que tem e pega o que tem no server), ou incremental
     * @return Verdadeiro caso bem sucedida, falso caso contrário.
     */
    public boolean pegarCarga(boolean completa) throws Exception {
        // A new load identifier is stamped before the request, and ConfirmarCarga later sends this
        // same value.
        codMov = new Date().getTime();

        ArrayList<Parametro> params = new ArrayList<>();
        params.add(new Parametro("imei", getImei()));
        params.add(new Parametro("data",getData()));
        // S requests a full load and N an incremental one.
        params.add(new Parametro("total",(completa?"S":"N")));
        params.add(new Parametro("bateria",""+getBatteryLevel()));
        params.add(new Parametro("versao_app",APP_VERSION));
        params.add(new Parametro("codmov",""+codMov));
        params.add(new Parametro("tipo_conexao",""+verificaConexao()));

        HttpURLConnection conexao;
        URL url = new URL(urlBase);

        byte[] content;

        conexao = (HttpURLConnection) url.openConnection();
        try {
            // Configurando Conexao
            conexao.setDoOutput(true);
            conexao.setDoInput(true);
            conexao.setUseCaches(false);
            conexao.setRequestMethod("POST");
            // Enviando dados para o servidor
            DataOutputStream wr = new DataOutputStream(conexao.getOutputStream());
            wr.writeBytes(getQuery(params));
            wr.flush();
            wr.close();
            //realiza conexão
            conexao.connect();
            // 403 is reported as an unauthorised buyer; any other non-200 status becomes a generic
            // error carrying the code.
            if (conexao.getResponseCode() != 200) {
                if (conexao.getResponseCode() == 403){
                    throw new RuntimeException("Comprador não autorizado");
                }else{
                    throw new RuntimeException("Failed : HTTP error code : " + conexao.getResponseCode());
                }
            }
            // Lendo arquivo *.zip
            InputStream in = new BufferedInputStream(conexao.getInputStream());
            // The content length only sizes the read buffer; when the server sends no length
            // (reported as -1) a 1024-byte chunk is used and the loop still reads until end of
            // stream.
            long tamanho = conexao.getContentLength();
            if (tamanho < 1){
                tamanho = 1024; // tamanho padrão quando desconhecido
            }

            content = new byte[(int) tamanho];
            int nRead;
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            while ((nRead = in.read(content, 0, content.length)) != -1) {
                buffer.write(content, 0, nRead);
            }

            buffer.flush();

            // content is replaced by the full accumulated body, so from here it holds the whole
            // zip rather than the read chunk.
            content = buffer.toByteArray();
        } finally {
            conexao.disconnect();
        }

        if (content == null){
            return false;
        }

        File dir = context.getCacheDir();
        // The bytes are written as a temporary zip in the cache directory and then extracted into
        // that same directory.
        File file = FileUtil.gravarZipNoTemporario(content, dir);
        FileUtil.descompactarArquivos(file,dir);

        return true;
    }

    /**
     * Confirmar ao servidor que a carga foi corretamente recebida
     * @return true se deu certo, false cc
     */
    public boolean ConfirmarCarga() throws Exception {
        HttpURLConnection conexao;

        ArrayList<Parametro> params = new ArrayList<Parametro>();
        params.add(new Parametro("imei", getImei()));
        params.add(new Parametro("codmov", "" + codMov));

        URL url = new URL(urlBase + urlConfirmar);

        int Intentos = 0;

        boolean sucesso;
        do {
            // A non-200 status opens a new connection for the next attempt; an exception ends the
            // loop and propagates.
            Intentos++; //3 intentos para intentar confirmar, sino no hubo sucesso la casilla se libera para una
            // nueva importación
            conexao = (HttpURLConnection) url.openConnection();
            try {
                //Configurando Conexao
                conexao.setDoOutput(true);
                conexao.setDoInput(true);
                conexao.setUseCaches(false);
                conexao.setRequestMethod("POST");
                //Enviando dados para o servidor
                DataOutputStream wr = new DataOutputStream(conexao.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.flush();
                wr.close();
                //realiza conexão
                conexao.connect();

                sucesso = (conexao.getResponseCode() == 200);

                if (sucesso) {
                    inputStreamToString(conexao.getInputStream());
                    return true;
                }

            } finally {
                conexao.disconnect();
            }
        } while (Intentos < 3);
        return false;
    }

    /**
     * Transforma uma lista de parâmetros em uma string
     *
     * @param params Lista contendo os parâmetros
     * @return Lista de Parametro separados por '&'
     * @throws UnsupportedEncodingException - Lançada quando a codificação dos parâmetros
     *                                      não for suportada
     */
    private String getQuery(List<Parametro> params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Parametro pair : params) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Transforma um InputStream em String
     *
     * @param is Entrada a ser recebida pela String
     * @return Uma String
     * @throws IOException - Lançada quando houver falha da transmissão
     */
    private String inputStreamToString(InputStream is) throws IOException {
        String line;
        StringBuilder total = new StringBuilder();

        //Cria um Reader
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        //Lê cada linha
        while ((line = rd.readLine()) != null) {
            total.append(line);
        }
        // Html.fromHtml turns entities such as &amp; into characters and drops markup, so callers
        // compare or parse the decoded text, not the raw body.
        return Html.fromHtml(total.toString()).toString();
    }

    /**
     * Returns null when the server answers 201, meaning no update file; on 200 it saves the body
     * as NewApp.apk under the app's external apps folder and returns it only if its package and
     * signers match the installed app.
     */
    public File verificarVersaoAtualizada() throws Exception {

        File pastaApps = context.getExternalFilesDir("apps");
        if(!pastaApps.exists()){
            pastaApps.mkdirs();
        }
        File newFile = new File(pastaApps, "NewApp.apk");
        String caminhoApk = newFile.getPath();

        // Overwrites the load identifier, so a pending ConfirmarCarga afterwards sends this newer
        // value.
        codMov = new java.util.Date().getTime();

        ArrayList<Parametro> params = new ArrayList<>();
        params.add(new Parametro("imei", getImei()));
        params.add(new Parametro("data",getData()));
        params.add(new Parametro("bateria",""+getBatteryLevel()));
        // The numeric version code is sent here so the server can compare builds.
        params.add(new Parametro("versao_app",""+getAppVersionCode()));
        params.add(new Parametro("codmov",""+codMov));
        params.add(new Parametro("tipo_conexao",""+verificaConexao()));

        HttpURLConnection c = null;
        InputStream in = null;
        OutputStream output = null;
        URL url = new URL(urlBase + urlValidarVersao);
        c = (HttpURLConnection) url.openConnection();
        try {
            // Configurando Conexao
            c.setDoOutput(true);
            c.setDoInput(true);
            c.setUseCaches(false);
            c.setRequestMethod("POST");
            // Enviando dados para o servidor
            DataOutputStream wr = new DataOutputStream(c.getOutputStream());
            wr.writeBytes(getQuery(params));
            wr.flush();
            wr.close();
            //realiza conexão
            c.connect();

            in = new BufferedInputStream(c.getInputStream());
            if (c.getResponseCode() == 201) {
                return null;
            } else if (c.getResponseCode() != 200) {
                throw new RuntimeException("Failed : HTTP error code : " + c.getResponseCode());
            }else{
                // An earlier NewApp.apk is overwritten by the new download.
                output = new FileOutputStream(caminhoApk);
                long tamanho = c.getContentLength();
                if (tamanho < 1){
                    tamanho = 1024; // tamanho padrão quando desconhecido
                }
                byte data[] = new byte[(int)tamanho];
                long total = 0;
                int count;
                // salva no storage o arquivo apk retornado!
                while ((count = in.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                in.close();

                // A file that fails the package and signature check is deleted before the error is
                // thrown, so no mismatching APK stays on storage.
                if (!mesmoPacoteEAssinatura(newFile)) {
                    newFile.delete();
                    throw new RuntimeException("Arquivo de atualização com assinatura diferente do aplicativo instalado");
                }

                return newFile;
            }

        } finally {
            // The streams may already be closed on the success path; closing again here covers the
            // exception paths.
            if (output != null) output.close();
            if (in != null) in.close();
            c.disconnect();
        }
    }

    /**
     * Wi-Fi is checked first, so a device connected to both reports 1; a missing service or no
     * connected network of either type reports 2.
     */
    public int verificaConexao() {
        //    0 - 'D'ados móveis
//    1 - 'W'i-fi
//    2 - 'O'utro ou sem conexão
        ConnectivityManager conectivtyManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null) {
            NetworkInfo wifi = conectivtyManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo movel = conectivtyManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED){
                return 1;
            } else if (movel != null && movel.getState() == NetworkInfo.State.CONNECTED){
                return 0;
            }
        }
        return 2;
    }

    public float getBatteryLevel() {
        // Registering a null receiver for the sticky battery broadcast just returns the last
        // battery status intent.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // valor padrão quando o nível não está disponível
        if(level == -1 || scale == -1) {
            return 50.0f;
        }

        // The level is scaled to a percentage, for example level 45 on a scale of 50 gives 90.0.
        return 100 * (level / (float) scale);
    }

    /**
     * Método para envio de dados, para servidores que retorne 'OK' diante de uma inserção realizada.
     *
     * @param params array de parâmetros que vão no post
     * @param urlComp uma url que vai depois da URL base
     * @return true se ok, false cc
     */
    public boolean enviarDados(ArrayList<Parametro> params, String urlComp) {
        try {
            params.add(new Parametro("imei", getImei()));
            params.add(new Parametro("bateria", "" + getBatteryLevel()));
            params.add(new Parametro("versao_app",APP_VERSION));
            // Each send gets its own timestamp and does not touch codMov.
            params.add(new Parametro("codmov", "" + (new Date().getTime())));
            params.add(new Parametro("tipo_conexao",""+verificaConexao()));

            URL url = new URL(urlBase + urlComp);

            HttpURLConnection c = null;

            c = (HttpURLConnection) url.openConnection();

            try {
                //Configurando Conexao
                c.setDoOutput(true);
                c.setDoInput(true);
                c.setUseCaches(false);
                c.setRequestMethod("POST");

                //Enviando dados para o servidor
                DataOutputStream wr = new DataOutputStream(c.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.flush();
                wr.close();

                //realiza conexão
                c.connect();

                String retorno = inputStreamToString(c.getInputStream());

                // Success requires the decoded body to be exactly OK; extra whitespace or any
                // other text counts as failure.
                return retorno.equals("OK");

            } finally {
                c.disconnect();
            }

        } catch (Exception e) {
            Log.e("Simples", "Enviando Pedidos", e);
            return false;
        }
    }

    /**
     * Adds the same device fields as enviarDados to the caller's list and parses the reply as a
     * JSON array of Status; any exception is logged and returns null.
     */
    public Status[] consultarStatus(ArrayList<Parametro> params) {
        try {
            params.add(new Parametro("imei", getImei()));
            params.add(new Parametro("bateria", "" + getBatteryLevel()));
            params.add(new Parametro("versao_app",APP_VERSION));
            params.add(new Parametro("codmov", "" + (new Date().getTime())));
            params.add(new Parametro("tipo_conexao",""+verificaConexao()));

            URL url = new URL(urlBase + urlStatus);

            HttpURLConnection c = null;

            c = (HttpURLConnection) url.openConnection();

            try {
                //Configurando Conexao
                c.setDoOutput(true);
                c.setDoInput(true);
                c.setUseCaches(false);
                c.setRequestMethod("POST");

                //Enviando dados para o servidor
                DataOutputStream wr = new DataOutputStream(c.getOutputStream());
                wr.writeBytes(getQuery(params));
                wr.flush();
                wr.close();

                //realiza conexão
                c.connect();

                String retorno = inputStreamToString(c.getInputStream());

                // return Gson json
                Status[] listaStatus = (new Gson()).fromJson(retorno, Status[].class);

                return listaStatus;

            } finally {
                c.disconnect();
            }

        } catch (Exception e) {
            Log.e("Simples", "Consultando Status Pedidos", e);
            return null;
        }
    }

    public boolean enviarPedido(ArrayList<Parametro> params) {
        // Each wrapper only picks the path and delegates to enviarDados, inheriting its OK check
        // and the extra parameters it adds.
        return enviarDados(params, urlEnviarPedido);
    }

    public boolean excluirPedido(ArrayList<Parametro> params, long numero){
        // The order number becomes the last path segment, so number 42 posts to
        // /Api/ExcluirPedido/42.
        return enviarDados(params, urlExcluir+numero);
    }

    public boolean enviarPedidosAvaliados(ArrayList<Parametro> params) {
        return enviarDados(params, urlEnviarAvaliacao);
    }

    public boolean enviarCancelamentos(ArrayList<Parametro> params) {
        return enviarDados(params, urlCancelamento);
    }
}
