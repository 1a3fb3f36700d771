import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build-time resource step (run by maven-antrun-plugin's <java sourcefile=...>, JDK 11+ source launcher):
 * 1. copies res/ of every unpacked AAR (../android-libs/target/aars/NAME/res) to OUT/aar-res/NAME, rewriting
 *    what Debian's aapt v1 cannot read (aapt2-only <macro>, <id> tags, re-declared formats of android: attrs);
 * 2. runs aapt once: app res first, then every AAR's res as overlays, emitting R.java for the app package and
 *    for every AAR package with resources (--extra-packages), and a resource apk (-F);
 * 3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
 * Arguments are key=value pairs, see main().
 */
public class AaptRes {
  static final TreeSet<String> NAV_NAMES = new TreeSet<>();
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Map<String, String> options = new HashMap<>();
    for (String s : args) { int i = s.indexOf('='); options.put(s.substring(0, i), s.substring(i + 1)); }
    Path out = Paths.get(options.get("out"));
    Path aars = Paths.get(options.get("aars"));
    Path gen = Paths.get(options.get("gen"));
    deleteTree(out); Files.createDirectories(out); deleteTree(gen); Files.createDirectories(gen);
    List<String> resDirs = new ArrayList<>();
    Path appRes = out.resolve("app-res");
    sanitize(Paths.get(options.get("res")), appRes);
    resDirs.add(appRes.toAbsolutePath().toString());
    TreeSet<String> packages = new TreeSet<>();
    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted(libOrder()).collect(Collectors.toList()); }
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      Path rtxt = lib.resolve("R.txt");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) {
        Path dst = out.resolve("aar-res").resolve(lib.getFileName().toString());
        sanitize(res, dst);
        resDirs.add(dst.toAbsolutePath().toString());
      }
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
      }
    }
    packages.remove(options.get("package"));
    // the project's own R classes that no R.java of the sources holds: same ids as the app's R
    for (String extra : options.getOrDefault("extraPackages", "").split(":")) if (!extra.isEmpty()) packages.add(extra);
    List<String> cmd = new ArrayList<>(List.of(options.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--non-constant-id", "-M", options.get("manifest"), "-I", options.get("framework"), "-J", gen.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    if (options.containsKey("androidAll")) {
      cmd.add("-I");
      cmd.add(frameworkSupplement(options.getOrDefault("aapt", "aapt"), options.get("framework"), options.get("androidAll"), out.resolve("framework-extra")).toString());
    }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log.length() > 20000 ? log.substring(0, 20000) : log);
      throw new RuntimeException("aapt failed (" + rc + "), see " + out.resolve("aapt.log"));
    }
    if (!NAV_NAMES.isEmpty()) addNavigationClass(gen);
    Path tc = Paths.get(options.get("testConfig"));
    Files.createDirectories(tc.getParent());
    Files.writeString(tc, "android_merged_manifest=" + Paths.get(options.get("manifest")).toAbsolutePath() + "\n"
        + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
        + "android_custom_package=" + options.get("package") + "\n");
    System.out.println("aapt: " + resDirs.size() + " res dirs, " + packages.size() + " extra R packages");
  }

  /** Libraries that others build on go last, so that e.g. material's values win over appcompat's. */
  static Comparator<Path> libOrder() {
    List<String> late = List.of("androidx.core.", "androidx.appcompat.");
    return Comparator.comparing((Path p) -> {
      String n = p.getFileName().toString();
      for (int i = 0; i < late.size(); i++) if (n.startsWith(late.get(i))) return i + 1;
      return 0;
    }).thenComparing(p -> p.getFileName().toString());
  }

  /**
   * aapt v1 can only link against Debian's framework-res.apk (API 29); Robolectric's android-all jar has a
   * resources.arsc that aapt v1 cannot read. AAR resources name newer framework resources (android:attr/lStar,
   * @android:color/system_neutral1_600, ...). This builds a second include apk, package 'android' (id 0x01), that
   * declares every resource of android.R (read from the android-all jar) missing from framework-res.apk, at the
   * real id (public.xml). Values are dummies: only ids end up in the app's apk; Robolectric supplies the real ones.
   */
  static Path frameworkSupplement(String aapt, String framework, String androidAll, Path dir) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> known = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/\\S+?):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) known.add(m.group(1));
    p.waitFor();
    StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
    Map<String, String> defFor = Map.of(
        "attr", "<attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>",
        "color", "<color name=\"%s\">#ff000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>",
        "style", "<style name=\"%s\"/>", "string", "<string name=\"%s\">x</string>",
        "drawable", "<drawable name=\"%s\">#00000000</drawable>", "id", "<item type=\"id\" name=\"%s\"/>",
        "integer", "<integer name=\"%s\">0</integer>", "bool", "<bool name=\"%s\">false</bool>");
    int n = 0;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(androidAll).toUri().toURL()}, null)) {
      for (String type : defFor.keySet()) {
        Class<?> c = Class.forName("android.R$" + type, false, cl);
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (java.lang.reflect.Field f : c.getFields()) if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int mainTypeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (java.lang.reflect.Field f : c.getFields()) {
          // skip non-ints and the few ids in a staging type slot (e.g. 0x01b7xxxx): aapt wants one type id per type
          if (f.getType() != int.class || ((f.getInt(null) >> 16) & 0xff) != mainTypeByte) continue;
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          if (known.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
          defs.append(String.format(defFor.get(type), name)).append('\n');
          n++;
        }
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
    Files.writeString(dir.resolve("res/values/defs.xml"), defs + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = dir.resolve("framework-extra.apk");
    Process q = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
    String log = new String(q.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (q.waitFor() != 0) throw new RuntimeException("framework supplement: aapt failed:\n" + log);
    System.out.println("framework supplement: " + n + " resources of android.R missing from " + framework);
    return apk;
  }

  /** Navigation graphs were compiled as res/xml: give every R class an R.navigation with the same ids. */
  static void addNavigationClass(Path gen) throws IOException {
    List<Path> rs;
    try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(q -> q.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String src = Files.readString(r);
      Matcher xm = Pattern.compile("public static final class xml \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
      if (!xm.find()) continue;
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      Matcher fm = Pattern.compile("public static (?:final )?int (\\w+)=(0x[0-9a-f]+);").matcher(xm.group(1));
      while (fm.find()) if (NAV_NAMES.contains(fm.group(1))) nav.append("        public static int ").append(fm.group(1)).append("=").append(fm.group(2)).append(";\n");
      nav.append("    }\n");
      int end = src.lastIndexOf('}');
      Files.writeString(r, src.substring(0, end) + nav + "}\n");
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void sanitize(Path src, Path dst) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    TreeSet<String> ids = new TreeSet<>();
    for (Path f : files) {
      if (f.toString().endsWith(".xml")) {
        Matcher im = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(Files.readString(f));
        while (im.find()) ids.add(im.group(1));
      }
      if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      String rel = src.relativize(f).toString();
      if (rel.startsWith("navigation")) { // aapt v1: "invalid resource directory name: navigation"
        NAV_NAMES.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
        rel = "xml" + rel.substring("navigation".length());
      }
      Path d = dst.resolve(rel);
      Files.createDirectories(d.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING); continue; }
      String x = Files.readString(f).replace("@navigation/", "@xml/");
      if (f.getParent().getFileName().toString().startsWith("values")) {
        x = MACRO.matcher(x).replaceAll("");
        // aapt v1 knows <item type="id">, not <id>
        x = x.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
        // aapt v1 refuses a fraction in <dimen> ("Fraction types not allowed")
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // a library may not give a format to a framework attr it re-uses in a styleable
        x = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*\\bname=\"android:[^\"]+\")").matcher(x).replaceAll("$1$2");
        x = Pattern.compile("(<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"").matcher(x).replaceAll("$1");
      }
      if (!macros.isEmpty() && x.contains("@macro/")) {
        for (int pass = 0; pass < 5 && x.contains("@macro/"); pass++) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
          m.appendTail(sb);
          x = sb.toString();
        }
      }
      Files.writeString(d, x);
    }
    // aapt v1 does not create an id on a forward reference (@id/x before the @+id/x that makes it): declare them all
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String id : ids) sb.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.createDirectories(dst.resolve("values"));
    Files.writeString(dst.resolve("values/aapt1-ids.xml"), sb + "</resources>\n");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
