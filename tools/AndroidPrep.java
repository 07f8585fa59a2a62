// Build-time helper, run by Maven (exec-maven-plugin, phase generate-sources) as
//   java tools/AndroidPrep.java <basedir> <buildDir>
// using the JDK's single-file source launcher (no compile step, no extra tools).
//
// It does what the Android Gradle plugin would do before javac/kotlinc:
//  0. Sources: copies src/main/java into target/generated-sources/app, less the files listed in
//     build-excluded.txt (the first-commit files not yet built; one path a line).
//  1. AAR classes: unzips classes.jar (+ libs/*.jar) of every AAR that Maven resolved
//     (lists written by maven-dependency-plugin:build-classpath) into target/classes
//     (main AARs) or target/test-classes (test-only AARs), so they are on the class path.
//  2. Resources: copies each main AAR's res/ (rewriting the few aapt2-only constructs
//     that Debian's aapt v1 rejects), runs aapt over app res + library res against the
//     framework resources, writes the app's R.java and resources.ap_.
//  3. Library R classes: for every AAR with an R.txt, writes <package>.R with the
//     library's symbols and the final ids (what AGP's non-transitive R does).
//  4. Robolectric: writes a merged manifest (app manifest + the <activity>, <service>, <provider>
//     and <receiver> entries of the AARs, as the manifest merger joins them, honouring the app's
//     tools:node="remove") and com/android/tools/test_config.properties on the test class path.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Path base, build, android;

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        android = build.resolve("android");
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Path rDir = build.resolve("generated-sources/r");
        Path testRDir = build.resolve("generated-test-sources/r");
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> allAars = readList(android.resolve("aars-all.txt"));
        Set<Path> mainSet = new HashSet<>(mainAars);
        List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

        // 0. sources
        copySources(base.resolve("src/main/java"), build.resolve("generated-sources/app"), base.resolve("build-excluded.txt"));

        // 1. classes
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        int n = 0;
        for (Path aar : mainAars) n += unpackClasses(aar, classes);
        for (Path aar : testAars) n += unpackClasses(aar, testClasses);

        // 2. resources
        Path libRes = android.resolve("aar-res");
        deleteTree(libRes);
        deleteTree(rDir);
        deleteTree(testRDir);
        Files.createDirectories(rDir);
        Files.createDirectories(testRDir);
        List<String[]> libs = new ArrayList<>(); // {package, R.txt content, main|test}
        List<String> aaptArgs = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", android.resolve("AndroidManifest.xml").toString(),
                "-I", frameworkApk().toString(),
                "-J", rDir.toString(),
                "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { aaptArgs.add("-S"); aaptArgs.add(appRes.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { aaptArgs.add("-A"); aaptArgs.add(assets.toString()); }
        List<org.w3c.dom.Element> activities = new ArrayList<>();
        for (Path aar : allAars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                String manifest = text(z, "AndroidManifest.xml");
                String pkg = manifest == null ? null : attr(manifest, "package");
                if (manifest != null) activities.addAll(activityEntries(manifest));
                String rTxt = text(z, "R.txt");
                if (pkg != null && rTxt != null && !rTxt.isBlank())
                    libs.add(new String[]{pkg, rTxt, mainSet.contains(aar) ? "main" : "test"});
                Path dst = libRes.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                if (copyRes(z, dst)) { aaptArgs.add("-S"); aaptArgs.add(dst.toString()); }
            }
        }
        // the merged manifest goes into the package, as the manifest merger's output does
        String appManifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        String merged = mergeManifest(appManifest, activities, attr(appManifest, "package"));
        Path mergedManifest = android.resolve("AndroidManifest.xml");
        Files.createDirectories(android);
        Files.writeString(mergedManifest, merged);
        run(aaptArgs);

        // 3. library R classes with the final ids
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalIds.put(p[1] + " " + p[2], p[0] + "|" + p[3]);
        }
        String appPkg = attr(Files.readString(base.resolve("src/main/AndroidManifest.xml")), "package");
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            writeR(lib[2].equals("main") ? rDir : testRDir, lib[0], lib[1], finalIds);
        }

        // 4. Robolectric
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");
        System.out.printf("[AndroidPrep] %d AARs (%d test-only), %d class files, %d library R classes, %d ms%n",
                allAars.size(), testAars.size(), n, done.size() - 1, System.currentTimeMillis() - t0);
    }

    // framework resources for aapt -I: resources.arsc + AndroidManifest.xml that Maven unpacked
    // from org.robolectric:android-all (API 34; the API 35 table uses an encoding aapt v1 cannot read)
    static Path frameworkApk() throws IOException {
        Path dir = android.resolve("framework"), apk = android.resolve("framework-res.apk");
        String override = System.getProperty("android.framework.apk");
        if (override != null && !override.isEmpty()) return Paths.get(override);
        if (Files.exists(apk)) return apk;
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (String name : List.of("AndroidManifest.xml", "resources.arsc")) {
                out.putNextEntry(new ZipEntry(name));
                Files.copy(dir.resolve(name), out);
                out.closeEntry();
            }
        }
        return apk;
    }

    static void copySources(Path src, Path dst, Path excludedList) throws IOException {
        Set<Path> excluded = new HashSet<>();
        if (Files.exists(excludedList))
            for (String line : Files.readAllLines(excludedList))
                if (!line.isBlank() && !line.startsWith("#")) excluded.add(base.resolve(line.trim()).normalize());
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (excluded.contains(f.normalize())) continue;
                Path out = dst.resolve(src.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> readList(Path f) throws IOException {
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static int unpackClasses(Path aar, Path dest) throws IOException {
        int count = 0;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")
                                    || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                            Path out = dest.resolve(cn);
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    static String text(ZipFile z, String name) throws IOException {
        ZipEntry e = z.getEntry(name);
        if (e == null) return null;
        try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    // component and meta-data elements of a manifest's <application> (what the manifest merger would add), as DOM nodes
    static final Set<String> COMPONENTS = Set.of("activity", "service", "provider", "receiver", "meta-data");
    static List<org.w3c.dom.Element> activityEntries(String manifest) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document d = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(manifest)));
        List<org.w3c.dom.Element> out = new ArrayList<>();
        org.w3c.dom.NodeList apps = d.getElementsByTagName("application");
        if (apps.getLength() == 0) return out;
        for (org.w3c.dom.Node c = apps.item(0).getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element && COMPONENTS.contains(c.getNodeName())) out.add((org.w3c.dom.Element) c);
        return out;
    }

    static void collectRemoved(org.w3c.dom.Element e, Set<String> removed) {
        if ("remove".equals(e.getAttributeNS("http://schemas.android.com/tools", "node"))) removed.add(e.getAttributeNS(ANDROID_NS, "name"));
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element) collectRemoved((org.w3c.dom.Element) c, removed);
    }

    static String mergeManifest(String appManifest, List<org.w3c.dom.Element> activities, String pkg) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document d = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(appManifest)));
        org.w3c.dom.Element app = (org.w3c.dom.Element) d.getElementsByTagName("application").item(0);
        Set<String> removed = new HashSet<>();
        collectRemoved(d.getDocumentElement(), removed);
        removeMarked(d.getDocumentElement());                                          // tools:node="remove"
        stripTools(d.getDocumentElement());
        Map<String, org.w3c.dom.Element> byName = new HashMap<>();
        for (org.w3c.dom.Node c = app.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element && COMPONENTS.contains(c.getNodeName()))
                byName.put(((org.w3c.dom.Element) c).getAttributeNS(ANDROID_NS, "name"), (org.w3c.dom.Element) c);
        for (org.w3c.dom.Element a : activities) {
            String name = a.getAttributeNS(ANDROID_NS, "name");
            if (removed.contains(name)) continue;
            org.w3c.dom.Element target = byName.get(name);
            if (target == null) {                                                      // a new component
                target = (org.w3c.dom.Element) d.importNode(a.cloneNode(false), true);
                app.appendChild(target);
                byName.put(name, target);
            }
            Set<String> present = new HashSet<>();                                     // merge its children
            for (org.w3c.dom.Node c = target.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof org.w3c.dom.Element) present.add(((org.w3c.dom.Element) c).getAttributeNS(ANDROID_NS, "name"));
            for (org.w3c.dom.Node c = a.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (!(c instanceof org.w3c.dom.Element)) continue;
                String child = ((org.w3c.dom.Element) c).getAttributeNS(ANDROID_NS, "name");
                if (removed.contains(child) || (!child.isEmpty() && !present.add(child))) continue;
                target.appendChild(d.importNode(c, true));
            }
            stripTools(target);
        }
        StringWriter w = new StringWriter();
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                .transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(w));
        return w.toString().replace("${applicationId}", pkg);
    }
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static void removeMarked(org.w3c.dom.Element e) {
        for (org.w3c.dom.Node c = e.getFirstChild(), next; c != null; c = next) {
            next = c.getNextSibling();
            if (!(c instanceof org.w3c.dom.Element)) continue;
            if ("remove".equals(((org.w3c.dom.Element) c).getAttributeNS("http://schemas.android.com/tools", "node"))) e.removeChild(c);
            else removeMarked((org.w3c.dom.Element) c);
        }
    }
    static void stripTools(org.w3c.dom.Element e) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Node n = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(n.getNamespaceURI())) e.removeAttributeNode((org.w3c.dom.Attr) n);
        }
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element) stripTools((org.w3c.dom.Element) c);
    }

    // Copy res/ of an AAR, rewriting what aapt v1 (Debian's aapt, platform 10) does not accept.
    // -Dandroid.maxResApi=29 with -Dandroid.framework.apk=/usr/share/android-framework-res/framework-res.apk
    static final int MAX_RES_API = Integer.getInteger("android.maxResApi", 1000);
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static boolean copyRes(ZipFile z, Path dst) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<ZipEntry> entries = Collections.list(z.entries()).stream()
                .filter(e -> e.getName().startsWith("res/") && !e.isDirectory()).collect(Collectors.toList());
        if (entries.isEmpty()) return false;
        for (ZipEntry e : entries) {
            if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                Matcher m = MACRO.matcher(text(z, e.getName()));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (ZipEntry e : entries) {
            String rel = e.getName().substring(4);
            Matcher qv = Pattern.compile("-v(\\d+)/").matcher(rel);
            if (qv.find() && Integer.parseInt(qv.group(1)) > MAX_RES_API) continue;     // qualifier newer than -I
            Path out = dst.resolve(rel);
            Files.createDirectories(out.getParent());
            if (!rel.endsWith(".xml")) {
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                continue;
            }
            String t = text(z, e.getName());
            boolean values = rel.startsWith("values");
            if (values) {
                t = MACRO.matcher(t).replaceAll("");                                   // aapt2 <macro>
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                if (MAX_RES_API < 31) t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");   // API 31 attr
            }
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                t = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (!values) t = t.replace("\"@id/", "\"@+id/");                           // forward id refs
            Files.writeString(out, t);
        }
        return true;
    }

    static void writeR(Path rDir, String pkg, String rTxt, Map<String, String> finalIds) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        for (String line : rTxt.split("\n")) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String v = finalIds.get(p[1] + " " + p[2]);
            // an index of a framework attribute newer than the -I table (e.g. android:lStar): the
            // library reads its app-attribute twin first or instead, so the index points at that
            if (v == null && p[1].equals("styleable") && p[2].contains("_android_"))
                v = finalIds.get(p[1] + " " + p[2].replace("_android_", "_"));
            if (v == null) { missing++; continue; }
            String[] tv = v.split("\\|", 2);
            String value = tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1];
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static ").append(tv[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
        if (missing > 0) System.out.println("[AndroidPrep] " + pkg + ".R: " + missing + " symbols not in the final table");
    }

    static void run(List<String> cmd) throws Exception {
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new RuntimeException("'" + cmd.get(0) + "' not found: install it with 'apt-get install -y aapt'", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0 || out.contains("error:") || out.contains("ERROR")) {
            System.err.println(out);
            throw new RuntimeException("aapt failed (" + rc + ")");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
