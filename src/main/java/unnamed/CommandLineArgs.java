/*
 * Turns a command line into a page source. The first argument names the source. Known options and
 * their values fill the SourceParameter. Any other words are joined, split on "!!" and normalized
 * into values. The name and the first value then go to PageFactory. UndefinedSourceException is
 * thrown when there are no arguments, when words yield no first value, or when the factory returns
 * no page.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import localisateur.SourceParameter;

public final class CommandLineArgs implements Serializable {

  private static final long serialVersionUID = 1L;

  public String[] values = null;
  public String[] rawValues = null;
  public SearchResultBuilder source = null;
  public SourceParameter sourceParameter = new SourceParameter();

  /**
   * Works on pairs in the array: each even entry is replaced everywhere by the entry after it.
   * Accented vowels and "ç" lose their accents, and an apostrophe becomes "%27". For example,
   * "café'" becomes "cafe%27".
   */
  private String encode(String values) {
    String[] chars = { "î", "i", "ï", "i", "é", "e", "ê", "e", "è", "e", "ë", "e", "à", "a", "â", "a", "û", "u", "ü",
        "u", "ù", "u", "ô", "o", "ö", "o", "ç", "c", "'", "%27" };
    for (int i = 0; i < chars.length; i += 2) {
      values = values.replace(chars[i], chars[i + 1]);
    }
    return values;
  }

  /**
   * Fills both arrays in step from the same index. rawValues keeps the trimmed text. values gets
   * "#n#" turned into newlines. A leading "#" marks a literal: the "#" is removed and nothing is
   * encoded. Otherwise, except for the OCR source and "unzip", spaces become "+" before encode.
   * For example, "été chaud" becomes "ete+chaud".
   */
  private void setValues(String name, List<String> original) {
    String value;
    rawValues = new String[original.size()];
    values = new String[original.size()];
    for (int i = 0; i < original.size(); i++) {
      value = original.get(i).trim();
      rawValues[i] = new String(value);
      value = value.replace("#n#", "\n");
      if (value.startsWith("#")) {
        value = value.substring(1);
      } else if (!name.equals(ServiceSource.OCR.code) && !name.equals("unzip")) {
        value = encode(value.replace(" ", "+"));
      }
      values[i] = value;
    }
  }

  public CommandLineArgs(String[] args) throws UndefinedSourceException {
    if (args.length == 0)
      throw new UndefinedSourceException("");

    String sourceName = args[0];
    String paramKey, paramValue;

    if (args.length > 1) {

      StringBuilder buff = new StringBuilder();

      // Each recognized option consumes the following argument through i++. An option given as the
      // last argument makes args[i + 1] throw ArrayIndexOutOfBoundsException.
      for (int i = 1; i < args.length; i++) {
        paramKey = args[i];
        if (paramKey.equals("-u")) {
          this.sourceParameter.uValue = args[i + 1];
          i++;
        } else if (paramKey.equals("-ip")) {
          this.sourceParameter.setIp(args[i + 1]);
          i++;
        } else if (paramKey.equals("-se")) {
          // the option's value is skipped
          i++;
        } else if (paramKey.equals("-sn")) {
          // the option's value is skipped
          i++;
        } else if (paramKey.equals("-dd")) {
          // The directory tree is created right away, during parsing. Backslashes become slashes
          // and a trailing slash is added, so "C:\tmp\x" is stored as "C:/tmp/x/".
          paramValue = args[i + 1].replace("\\", "/");

          File ft = new File(paramValue);
          ft.mkdirs();

          if (!paramValue.endsWith("/")) {
            paramValue = paramValue + "/";
          }

          this.sourceParameter.downloadDirectory = paramValue;
          i++;
        } else if (paramKey.equals("-UP")) {
          this.sourceParameter.title = args[i + 1];
          i++;
        } else if (paramKey.equals("-dp")) {
          paramValue = args[i + 1].replace("\\", "/");
          if (!paramValue.endsWith("/")) {
            paramValue = paramValue + "/";
          }
          this.sourceParameter.programDirectory = paramValue;
          i++;
        } else if (paramKey.equals("-dz")) {
          paramValue = args[i + 1].replace("\\", "/");
          if (!paramValue.endsWith("/")) {
            paramValue = paramValue + "/";
          }
          this.sourceParameter.unzipDirectory = paramValue;
          i++;
        } else {
          // Each word gets a leading space, so the joined text starts with " ". The first value
          // keeps that space until setValues trims it.
          buff.append(" ").append(paramKey);
        }
      }

      // Options alone give no values, as with only a source name.
      if (buff.length() == 0) {
        values = new String[0];
        rawValues = new String[0];
      } else if (!args[0].equals(ServiceSource.CALC.code)) {
        paramValue = buff.toString();

        String[] splitted = null;
        // For example, " paris!!lyon" splits into " paris" and "lyon", and each part is then
        // trimmed and encoded separately.
        if (paramValue.indexOf("!!") != -1) {
          splitted = paramValue.split("!!");
        } else {
          splitted = new String[1];
          splitted[0] = paramValue;
        }

        setValues(sourceName, Arrays.asList(splitted));
      } else {
        // The CALC source keeps all words as one trimmed value, with no "!!" split and no
        // encoding.
        values = new String[1];
        values[0] = buff.toString().trim();
        rawValues = new String[1];
        rawValues[0] = values[0];
      }

      if (buff.length() > 0 && (values.length == 0 || values[0] == null)) {
        throw new UndefinedSourceException("");
      }
    } else {
      values = new String[0];
      rawValues = new String[0];
    }

    String name = sourceName;
    // With no values, the factory receives an empty first value.
    String firstValue = (this.values != null && this.values.length > 0 ? this.values[0] : "");

    if (name != null) {
      PageFactory factory = new PageFactory();
      source = factory.createPage(name, firstValue);
    }

    if (source == null) {
      System.out.println("Source non définie : " + name);
      throw new UndefinedSourceException("");
    }

  }

}
