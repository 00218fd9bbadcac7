// Stand-in for the app's back-end servers, which can't be reached here: finds and reads the data
// files that hold the answers for each endpoint path (layout described in StandInServer).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The data folder given at start; files are read on each request, so they may change while running. */
final class DataFolder {
    static final String JSON = ".json";
    static final String SSE = ".sse";
    static final String WS = ".ws";
    /** File name (plus kind suffix) that answers every path under its folder without a file of its own. */
    static final String DEFAULT_NAME = "_default";

    private final Path root;

    DataFolder(Path root) {
        this.root = root.toAbsolutePath().normalize();
    }

    Path root() {
        return root;
    }

    /**
     * The file answering rawPath with the given suffix: DATA/&lt;path&gt;&lt;suffix&gt; if it exists,
     * else the nearest DATA/&lt;ancestor folder&gt;/_default&lt;suffix&gt;, else null. The path is
     * percent-decoded and empty segments are dropped ("matb//acc" is "matb/acc"); "/" is
     * DATA/index&lt;suffix&gt;. A path with a ".." segment has no file.
     */
    Path find(String rawPath, String suffix) {
        List<String> segments = segments(rawPath);
        if (segments == null) return null;
        Path exact;
        if (segments.isEmpty()) {
            exact = root.resolve("index" + suffix);
        } else {
            Path dir = root;
            for (int i = 0; i < segments.size() - 1; i++) dir = dir.resolve(segments.get(i));
            exact = dir.resolve(segments.get(segments.size() - 1) + suffix);
        }
        if (Files.isRegularFile(exact)) return exact;
        for (int depth = Math.max(segments.size() - 1, 0); depth >= 0; depth--) {
            Path dir = root;
            for (int i = 0; i < depth; i++) dir = dir.resolve(segments.get(i));
            Path fallback = dir.resolve(DEFAULT_NAME + suffix);
            if (Files.isRegularFile(fallback)) return fallback;
        }
        return null;
    }

    byte[] read(Path file) throws IOException {
        return Files.readAllBytes(file);
    }

    /**
     * The events of a .sse file: blocks separated by blank lines. A block whose lines all start
     * with an event-stream field ("data:", "event:", "id:", "retry:") or ":" is sent as written;
     * any other block is sent as the data of one event (each of its lines prefixed "data: ").
     * Each returned string ends with the blank line that closes the event.
     */
    List<String> readEvents(Path file) throws IOException {
        List<String> events = new ArrayList<>();
        List<String> block = new ArrayList<>();
        for (String line : lines(file)) {
            if (line.trim().isEmpty()) {
                addEvent(events, block);
                block.clear();
            } else {
                block.add(line);
            }
        }
        addEvent(events, block);
        return events;
    }

    private static void addEvent(List<String> events, List<String> block) {
        if (block.isEmpty()) return;
        boolean raw = true;
        for (String line : block) {
            if (!(line.startsWith("data:") || line.startsWith("event:") || line.startsWith("id:")
                    || line.startsWith("retry:") || line.startsWith(":"))) {
                raw = false;
                break;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String line : block) {
            if (!raw) sb.append("data: ");
            sb.append(line).append('\n');
        }
        sb.append('\n');
        events.add(sb.toString());
    }

    /**
     * The frames of a .ws file, one text frame per non-blank line. Lines after a line "@open" are
     * sent when the socket opens; lines after a line "@message" (and lines before any marker) are
     * sent back for each message the client sends.
     */
    WsScript readScript(Path file) throws IOException {
        WsScript script = new WsScript();
        List<String> current = script.onMessage;
        for (String line : lines(file)) {
            String t = line.trim();
            if (t.isEmpty()) continue;
            if (t.equals("@open")) {
                current = script.onOpen;
            } else if (t.equals("@message")) {
                current = script.onMessage;
            } else {
                current.add(line);
            }
        }
        return script;
    }

    static final class WsScript {
        final List<String> onOpen = new ArrayList<>();
        final List<String> onMessage = new ArrayList<>();
    }

    private static List<String> lines(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF")) text = text.substring(1);
        List<String> out = new ArrayList<>();
        for (String line : text.split("\r?\n", -1)) out.add(line);
        return out;
    }

    /** Decoded, non-empty path segments, or null when the path can't name a file in the folder. */
    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String raw : rawPath.split("/")) {
            if (raw.isEmpty()) continue;
            String seg = percentDecode(raw);
            if (seg == null || seg.equals("..") || seg.indexOf('\\') >= 0 || seg.indexOf('\0') >= 0
                    || seg.indexOf('/') >= 0) {
                return null;
            }
            if (seg.isEmpty() || seg.equals(".")) continue;
            out.add(seg);
        }
        return out;
    }

    private static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%') {
                if (i + 2 >= s.length()) return null;
                int hi = Character.digit(s.charAt(i + 1), 16);
                int lo = Character.digit(s.charAt(i + 2), 16);
                if (hi < 0 || lo < 0) return null;
                bytes.write((hi << 4) | lo);
                i += 2;
            } else {
                int cp = s.codePointAt(i);
                byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
                i += Character.charCount(cp) - 1;
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
