/*
 * Sends a document to an online conversion service for OCR and saves the text it returns.
 * checkArguments takes a path or URL, a page number and a language. A local path is uploaded by
 * FTP in loadPage and its public URL is passed on instead, while a URL is used directly. After the
 * superclass load, getProperty finds the result link and parseResponse fetches it, retrying until
 * status 200. It writes the body as a .txt file and returns it. The overridden getters expose the
 * request configuration objects under the superclass accessor names.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class OcrFileConverter extends SearchResultBuilder implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
	private ItemConfig ocrParams;
    /**
     * Public base URL where uploaded files appear; the uploaded file's name is appended to it.
     */
    private String uploadBaseUrl;
    /**
     * True when the input is a local file that must be uploaded before conversion; checkArguments
     * sets it.
     */
    private boolean isRemote;
    private UrlSource ocrRequest;
    private ContentExtractor resultParser;
    private FilterRules listParser;
    private TagList listFilter;
    private ResultMessage resultState;
    private ResultBuilder buttonState;
    private UrlFilters tagMatcher;
    /**
     * Holds the FTP exception message or the busy message, appended to the upload-failure text.
     */
    private String errorMessage;
    /**
     * Placed in resultHtml when the upload fails, so getProperty can tell that case apart from a
     * service response.
     */
    private String notFoundMarker;
    private String notFoundHtml;
    private String failureMessage;
    /**
     * Remote upload directory; remoteName is this directory plus the file name.
     */
    private String tempDir;
    private String remoteName;
    /**
     * Destination of the converted text: the local path plus ".txt", or, for a URL input, the
     * download directory plus the file name plus ".txt".
     */
    private String outputPath;
    private String inputPath;
    
    public OcrFileConverter() {
        this.ocrParams = new ItemConfig(ServiceSource.OCR.code, "Widget Localisateur Converter Online Text\n");
        this.uploadBaseUrl = "http://webuser.example/temp/";
        this.isRemote = true;
        this.ocrRequest = new UrlSource("http://www11.online-convert.com/fr/demarrage-de-la-conversion-document", "1", new String[] { "external_url", "ocr", "source_lang", "string_method=convertir-en-txt" });
        // The mode value is also passed to ExpectedValuesException when the argument count is
        // wrong.
        this.ocrRequest.mode = 3;
        this.resultParser = new ContentExtractor();
        this.listParser = new FilterRules();
        this.listFilter = new TagList();
        this.resultState = new ResultMessage();
        this.buttonState = new ResultBuilder();
        this.tagMatcher = new UrlFilters();
        this.errorMessage = "";
        this.notFoundMarker = "fichier_introuvable";
        this.notFoundHtml = new StringBuilder("<body>").append(this.notFoundMarker).append("</body>").toString();
        this.failureMessage = "\nLa convertion a échoué\nVoici quelques raisons possibles\nLe nombre de convertion est limité à 30 par jour pour une adresse ip\nLa taille du fichier est trop importante";
        this.tempDir = "/temp/";
        this.outputPath = "";
        this.inputPath = "";
    }
    
    /**
     * getTitle returns the request URL, while getUrl further down returns the request's source id
     * rather than a URL.
     */
    @Override
    public final String getTitle() {
        return this.ocrRequest.getUrl();
    }
    
    @Override
    public final List getItems() {
        return this.ocrRequest.params;
    }
    
    @Override
    public final String getUrl() {
        return this.ocrRequest.sourceId;
    }
    
    @Override
    public final List getSections() {
        return this.listParser.applyFilters();
    }
    
    @Override
    public final List getLabels() {
        return this.listFilter.tags;
    }
    
    @Override
    public final List getTags() {
        return this.resultState.items;
    }
    
    @Override
    public final String getDescription() {
        return this.buttonState.serialize();
    }
    
    @Override
    public final void loadPage() throws ConnectionException {
        // Stays true for URL input, so only a local file can block the load.
        boolean uploadSuccess = true;
        if (this.isRemote) {
            uploadSuccess = this.uploadFile();
        }
        if (uploadSuccess) {
            // The superclass fetch runs only after a successful upload, since it requests
            // conversion of the uploaded copy.
            super.loadPage();
        }
        else {
            // The marker page makes getProperty report the missing file instead of parsing a
            // response.
            this.resultHtml = this.notFoundHtml;
        }
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        if (htmlContent.indexOf(this.notFoundMarker) != -1) {
            // The upload-failure text names the input path and appends errorMessage.
            return new StringBuilder("\nImpossible de transférer le fichier\n").append(this.inputPath).append("\nVérifiez que le fichier existe\n").append(this.errorMessage).toString();
        }
        // A missing link text, "http" or closing quote each gives an empty result; the URL runs
        // from the first "http" after the link text up to the next quote.
        final int startPos = htmlContent.indexOf("Cliquez ici pour <");
        if (startPos == -1) {
            return "";
        }
        final int urlStart = htmlContent.indexOf("http", startPos);
        if (urlStart == -1) {
            return "";
        }
        final int urlEnd = htmlContent.indexOf("\"", urlStart);
        if (urlEnd == -1) {
            return "";
        }
        return this.parseResponse(htmlContent.substring(urlStart, urlEnd));
    }
    
    @Override
    public final ItemConfig getRequest() {
        return this.ocrParams;
    }
    
    @Override
    public final ContentExtractor getSelectors() {
        return this.resultParser;
    }
    
    @Override
    public final UrlFilters getParser() {
        return this.tagMatcher;
    }
    
    @Override
    public final ResultMessage getHeaders() {
        return this.resultState;
    }
    
    @Override
    public final UrlSource getConfig() {
        return this.ocrRequest;
    }
    
    @Override
    public final ResultBuilder getFilter() {
        return this.buttonState;
    }
    
    /**
     * Downloads the converted text from the result link, saves it to outputPath and returns it;
     * any non-200 status or exception returns failureMessage instead.
     */
    private String parseResponse(final String url) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        // Same client settings as every other fetch (timeouts, and the proxy when one is set).
        new PageFetcher().configureClient(httpClient);
        final HttpGet httpGet = new HttpGet(url);
        try {
            httpClient.getParams().setParameter("http.useragent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; fr;");
            HttpResponse httpResponse = httpClient.execute(httpGet);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // Retries up to 18 times, ten seconds apart, until the status is 200
            int loopCount = 18;
            // This allows at most 180 seconds of sleeping in total; the previous connection is
            // released before each new request so the client can send it.
            while (statusCode != 200 && loopCount-- != 0) {
                try {
                    Thread.sleep(10000L);
                }
                catch (Throwable t) {}
                httpGet.releaseConnection();
                httpResponse = httpClient.execute(httpGet);
                statusCode = httpResponse.getStatusLine().getStatusCode();
            }
            if (statusCode == 200) {
                final InputStream inputStream = httpResponse.getEntity().getContent();
                final StringBuffer responseBuffer = new StringBuffer();
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                int ch;
                // The body is read one character at a time with the platform's default charset.
                while ((ch = reader.read()) != -1) {
                    responseBuffer.append((char)ch);
                }
                responseBuffer.trimToSize();
                final String responseText = new String(responseBuffer.toString().getBytes(), "utf-8");
                final String content = responseText;
                PrintWriter writer = null;
                final File outputFile = new File(this.outputPath);
                try {
                    // Passing false overwrites an existing file; write errors are ignored and the
                    // text is still returned.
                    writer = new PrintWriter(new BufferedWriter(new FileWriter(outputFile, false)));
                    writer.write(content);
                }
                catch (IOException ex) {}
                finally {
                    if (writer != null) {
                        writer.close();
                    }
                }
                return responseText;
            }
            // Reached when the status is still not 200 after the last retry.
            return this.failureMessage;
        }
        catch (Exception e) {
            return this.failureMessage;
        }
        finally {
            // Runs on every path, including the returns above.
            httpGet.reset();
        }
    }
    
    /**
     * Connects, logs in and stores inputPath as remoteName in binary, passive mode, returning
     * storeFile's result. Host, port and credentials come from ConfigReader2 properties with
     * defaults.
     */
    private boolean uploadFile() {
        final String host = ConfigReader2.loadProperty("ftp.host", "ftpperso.free.fr");
        final int port = Integer.parseInt(ConfigReader2.loadProperty("ftp.port", "21"));
        final String username = ConfigReader2.loadProperty("ftp.user", "webuser");
        final String password = ConfigReader2.loadProperty("ftp.pwd", "PASSWORD_PLACEHOLDER");
        final FTPClient ftpClient = new FTPClient();
        boolean connected = false;
        // Connection attempts left, one second apart
        int retryCount = 60;
        while (true) {
            // After 60 failed connects, connected is forced to true with retryCount at 0, so this
            // pass returns false with the busy message; a real connection goes on to the upload.
            if (connected) {
                if (retryCount == 0) {
                    this.errorMessage = "\nTrop d'utilisateurs connectés, essayez dans quelques minutes";
                    return false;
                }
                boolean uploaded;
                try {
                    ftpClient.login(username, password);
                    ftpClient.enterLocalPassiveMode();
                    // In Commons Net, file type 2 is binary, so the document's bytes are sent
                    // unchanged.
                    ftpClient.setFileType(2);
                    final File localFile = new File(this.inputPath);
                    final InputStream inputStream = new BufferedInputStream(new FileInputStream(localFile));
                    uploaded = ftpClient.storeFile(this.remoteName, inputStream);
                    inputStream.close();
                }
                catch (IOException e) {
                    uploaded = false;
                    // The exception message becomes errorMessage, which getProperty appends to its
                    // failure text.
                    this.errorMessage = e.getMessage();
                }
                finally {
                    try {
                        if (ftpClient.isConnected()) {
                            ftpClient.logout();
                            ftpClient.disconnect();
                        }
                    }
                    catch (IOException e) {
                        // A logout or disconnect failure turns even a completed upload into a
                        // failure.
                        uploaded = false;
                    }
                }
                return uploaded;
            }
            try {
                ftpClient.connect(host, port);
                connected = true;
            }
            catch (IOException e) {
                // The counter is decremented only on failed connects, so a success on any attempt
                // skips the busy path.
                if (--retryCount == 0) {
                    connected = true;
                    continue;
                }
                connected = false;
                try {
                    Thread.sleep(1000L);
                }
                catch (Throwable t) {}
            }
        }
    }
    
    @Override
    public final void checkArguments(final String[] arguments) {
        try {
            // Exactly three arguments are required: the path or URL, the page number and the
            // language.
            if (arguments.length != 3) {
                throw new ExpectedValuesException(this.ocrRequest.mode);
            }
            // Backslashes become slashes so that lastIndexOf(47), the '/' character, finds the
            // file name; e.g. C:\docs\a.pdf gives a.pdf.
            this.inputPath = arguments[0].replace("\\", "/");
            final String pageNumber = arguments[1];
            final String language = arguments[2];
            // Anything that does not start with "http" is treated as a local file.
            if (!this.inputPath.startsWith("http")) {
                this.isRemote = true;
                final String fileName = this.inputPath.substring(this.inputPath.lastIndexOf(47) + 1);
                this.remoteName = new StringBuilder(String.valueOf(this.tempDir)).append(fileName).toString();
                this.outputPath = new StringBuilder(String.valueOf(this.inputPath)).append(".txt").toString();
                // The superclass receives the public upload URL instead of the local path, e.g.
                // the base URL plus "a.pdf".
                super.checkArguments(new String[] { new StringBuilder(String.valueOf(this.uploadBaseUrl)).append(fileName).toString(), pageNumber, language });
                return;
            }
            this.isRemote = false;
            final String fileName = this.inputPath.substring(this.inputPath.lastIndexOf(47) + 1);
            this.outputPath = new StringBuilder(String.valueOf(this.source.downloadDirectory)).append(fileName).append(".txt").toString();
            // Spaces and é are percent-encoded, with é in its Latin-1 form %E9.
            this.inputPath = this.inputPath.replace(" ", "%20");
            this.inputPath = this.inputPath.replace("\u00e9", "%E9");
            super.checkArguments(new String[] { this.inputPath, pageNumber, language });
        }
        catch (Throwable t) {
            // Any throwable, checked ones included, leaves unwrapped even though this override
            // declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so no cast check happens; the return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
