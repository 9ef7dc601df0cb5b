/*
 * Loads and saves four user/password pairs for one connection in a properties file named after the
 * connection key. The constructor copies the file into the public fields, which stay empty if the
 * path is rejected or the file cannot be read. Callers then change the fields and call save, which
 * writes all eight keys back. Both methods build the path the same way and check it with
 * isInFolder before touching the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;
import java.util.Set;

/**
 * Per-connection service credentials, kept in a properties file.
 */
public final class CredentialStore {

  /**
   * DEBUG switches both methods between the local test path and the server path.
   */
  private static final boolean DEBUG = false;

  public String eoleUser = "";
  public String eolePwd = "";
  public String vesinetUser = "";
  public String vesinetPwd = "";
  public String bsrUser = "";
  public String bsrPwd = "";
  public String bnfaUser = "";
  public String bnfaPwd = "";

  public CredentialStore(PageBuilder args) {
    String netLogin = args.connection.getKey();
    Properties store = new Properties();
    // The folder is cut at the last slash before "%1" is replaced, so it comes from the template
    // and not from the key.
    String chemin = DEBUG ? "c:/localisateur/protect/conn/%1.txt" : "/home/localisateur/protect/conn/%1.txt";
    String dossier = chemin.substring(0, chemin.lastIndexOf('/'));
    chemin = chemin.replace("%1", netLogin);
    // A key with separators or ".." can normalize outside the folder. For example, "../x" gives
    // .../protect/x.txt, which is not under .../conn, so the fields stay empty.
    if (!isInFolder(dossier, chemin)) {
      return;
    }
    try (InputStream in = new FileInputStream(chemin)) {
      store.load(in);
      vesinetUser = store.getProperty("vesinet.user", "");
      vesinetPwd = store.getProperty("vesinet.pwd", "");
      eoleUser = store.getProperty("eole.user", "");
      eolePwd = store.getProperty("eole.pwd", "");
      bsrUser = store.getProperty("bsr.user", "");
      bsrPwd = store.getProperty("bsr.pwd", "");
      bnfaUser = store.getProperty("bnfa.user", "");
      bnfaPwd = store.getProperty("bnfa.pwd", "");
    } catch (IOException e) {
    }
  }

  public void save(PageBuilder args) {
    String netLogin = args.connection.getKey();
    // Keys shorter than ten characters or without a hyphen are never saved. For example, "abc"
    // returns here and no file is written.
    if (netLogin.length() < 10 || netLogin.indexOf("-") == -1) {
      return;
    }

    Properties store = new Properties();
    String chemin = DEBUG ? "c:/localisateur/protect/conn/%1.txt" : "/home/localisateur/protect/conn/%1.txt";
    String dossier = chemin.substring(0, chemin.lastIndexOf('/'));
    chemin = chemin.replace("%1", netLogin);
    if (!isInFolder(dossier, chemin)) {
      return;
    }

    // Existing content is loaded first, so keys other than the eight below survive the rewrite. A
    // missing file leaves the store empty.
    try (InputStream in = new FileInputStream(chemin)) {
      store.load(in);
    } catch (IOException e) {
    }

    File test = new File(chemin);
    if (!test.exists()) {
      test.setReadable(true, true);
      test.setWritable(true, true);
      test.setExecutable(true, true);
      try {
        test.createNewFile();
      } catch (IOException e) {
      }

      Path path = Paths.get(chemin);
      Set<PosixFilePermission> perms = PosixFilePermissions.fromString("rwxrwxrwx");
      FileAttribute<Set<PosixFilePermission>> attrsFile = PosixFilePermissions.asFileAttribute(perms);
      try {
        Files.createFile(path, attrsFile);
      } catch (IOException e) {
      }
    }

    // Opening this stream truncates the file, so the store written here becomes the file's whole
    // content.
    try (OutputStream out = new FileOutputStream(chemin)) {
      store.setProperty("vesinet.user", vesinetUser);
      store.setProperty("vesinet.pwd", vesinetPwd);
      store.setProperty("eole.user", eoleUser);
      store.setProperty("eole.pwd", eolePwd);
      store.setProperty("bsr.user", bsrUser);
      store.setProperty("bsr.pwd", bsrPwd);
      store.setProperty("bnfa.user", bnfaUser);
      store.setProperty("bnfa.pwd", bnfaPwd);
      store.store(out, null);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Both paths are made absolute and normalized, and file is accepted only when it lies strictly
   * below folder. A malformed path returns false instead of throwing.
   */
  private static boolean isInFolder(String folder, String file) {
    try {
      Path base = Paths.get(folder).toAbsolutePath().normalize();
      Path target = Paths.get(file).toAbsolutePath().normalize();
      return target.startsWith(base) && !target.equals(base);
    } catch (InvalidPathException e) {
      return false;
    }
  }

}
