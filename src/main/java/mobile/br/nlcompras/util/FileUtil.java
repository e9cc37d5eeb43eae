/*
 * Static file helpers. They write a byte array to a new temporary .zip or .apk file, extract a zip
 * archive into a destination folder, empty an activity's cache directory and read a text file into
 * one string. Extraction passes each entry name through arquivoNoDestino before it creates
 * anything.
 */
package mobile.br.nlcompras.util;

import android.app.Activity;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {

	//Metodo que obriga a gravar no diretorio temporario
	public static File gravarZipNoTemporario(byte[] arquivos, File outputDir) throws Exception {
		File fileTemp;
		// createTempFile creates a new file with a unique name inside outputDir, so repeated calls
		// do not overwrite each other.
		fileTemp = File.createTempFile("arquivo", ".zip", outputDir);    
		FileOutputStream fileOut = new FileOutputStream(fileTemp);
		DataOutputStream outputStream = new DataOutputStream(fileOut);
		outputStream.write(arquivos);
		outputStream.flush();
		// The stream is closed before returning, so the whole array is on disk when the caller
		// opens the file.
		outputStream.close();
		return fileTemp;
	}
	
	//Metodo que obriga a gravar o apk no diretorio temporario
	public static File gravarApkNoTemporario(byte[] arquivo, File outputDir) throws Exception  {
		File fileTemp;
		// Same steps as the zip variant, with the prefix "versao" and the suffix ".apk".
		fileTemp = File.createTempFile("versao", ".apk", outputDir);
		
		FileOutputStream fileOut = new FileOutputStream(fileTemp);
		DataOutputStream outputStream = new DataOutputStream(fileOut);
		outputStream.write(arquivo);
		outputStream.flush();
		outputStream.close();
		
		return fileTemp;
	}
	
	/**
	 * Entries are handled in archive order. Directory entries create folders with mkdirs, and file
	 * entries are copied in 4096-byte chunks into a new or truncated file. Any failure, including
	 * a rejected entry path, is rethrown wrapped in a plain Exception.
	 */
	public static void descompactarArquivos(File fileTemp, File caminhoDestino) throws Exception {
		ZipInputStream zis = null;
		BufferedOutputStream dest = null;
		try {
			FileInputStream fis = new FileInputStream(fileTemp);
			zis = new ZipInputStream(fis);
	        ZipEntry ze; 
	        final int BUFFER = 4096; 
	        int count; 
	        byte[] data = new byte[BUFFER]; 

	        while((ze = zis.getNextEntry()) != null) { 
	        	
	            // Each name is checked before its file or folder is created, so a rejected entry
	            // stops extraction before anything is written for it.
	            File f = arquivoNoDestino(caminhoDestino, ze.getName());
	        	 if(ze.isDirectory()) { 
       		      if(!f.isDirectory()) 
       		         f.mkdirs(); 
	             } else {
	            	FileOutputStream fos = new FileOutputStream(f);
	            	
	                dest = new BufferedOutputStream(fos, BUFFER); 
	                // read returns -1 at the end of the current entry, not at the end of the
	                // archive.
	                while ((count = zis.read(data, 0, BUFFER)) != -1) { 
	                	dest.write(data, 0, count); 
	                } 
	                dest.close(); 
	                zis.closeEntry(); 
			   } 
	        }
	        zis.close();
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			// Closes whatever is still open when an exception interrupts the loop.
			if (dest != null) dest.close();
			if (zis != null) zis.close();
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. With base
	 * "/d/out", the entry "a/b.txt" resolves to "/d/out/a/b.txt" and is accepted, while "../x"
	 * resolves to "/d/x" and throws. The trailing separator in prefixo keeps "/d/outro" from
	 * matching "/d/out".
	 */
	private static File arquivoNoDestino(File caminhoDestino, String nome) throws IOException {
		File f = new File(caminhoDestino.getPath(), nome);
		String base = caminhoDestino.getCanonicalPath();
		String destino = f.getCanonicalPath();
		String prefixo = base.endsWith(File.separator) ? base : base + File.separator;
		if (!destino.equals(base) && !destino.startsWith(prefixo)) {
			throw new IOException("Entrada fora do diretorio de destino: " + nome);
		}
		return f;
	}

	public static void limparCache(Activity activity) {
		// Deletes only direct children of the cache directory. delete returns false for a
		// non-empty subdirectory, which is left in place.
		File dir = activity.getCacheDir();
		for(File cfile : dir.listFiles()) 
			cfile.delete();
	}

	//Metodo que le o arquivo e retorna o seu conteudo
	public static String lerArquivo(File arquivo) {
		// Lines are appended without separators, so a file holding "ab" and "cd" on two lines
		// returns "abcd".
		StringBuffer sb = new StringBuffer();
		FileReader arq = null;
		BufferedReader lerArq = null;
		try {
			arq = new FileReader(arquivo);
			lerArq = new BufferedReader(arq);
			String linha = lerArq.readLine(); // lê a primeira linha
			// a variável "linha" recebe o valor "null" quando o processo
			// de repetição atingir o final do arquivo texto
			while (linha != null) {
				sb.append(linha);
				linha = lerArq.readLine();
			}
			arq.close();
		} catch (IOException e) {
			// Read errors are only printed, and the method then returns whatever was read so far,
			// which may be an empty string.
			System.err.printf("Erro na abertura do arquivo: %s.\n",
			 e.getMessage());
		}   
		return sb.toString();
	}
}
