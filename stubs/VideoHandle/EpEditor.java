/*
 * Stand-in for the EpMedia library's VideoHandle.EpEditor (not served by any registry; the real
 * one wraps a bundled ffmpeg): each edit runs the system's ffmpeg (from PATH) through
 * ProcessBuilder on a small background executor. The listener is called on that worker thread:
 * onProgress with 0..1 of the expected output duration, then onSuccess when ffmpeg exits 0 and
 * the output file is not empty, else onFailure (a partial output is removed).
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    public interface OnEditorListener {
        void onSuccess();

        void onFailure();

        /** 0..1 of the output's expected duration; called on the worker thread. */
        void onProgress(float progress);
    }

    /**
     * Only the output path is held in this stub, while EpMedia's OutputOption also takes a width,
     * height, frame rate and bit rate for the output.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    private static final String FFMPEG = "ffmpeg";
    /** H.264 and yuv420p want even sizes. */
    private static final String EVEN = "scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern SIZE = Pattern.compile(", (\\d+)x(\\d+)");
    private static final Pattern FPS = Pattern.compile(", (\\d+(?:\\.\\d+)?) fps");
    private static final Pattern ROTATION = Pattern.compile("rotation of (-?\\d+)");
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "EpEditor");
        t.setDaemon(true);
        return t;
    });
    private static List<String> sVideoCodec;

    /** Applies the video's clip, rotation/mirror, filters and drawn pictures; audio is kept when present. */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        submit(listener, () -> {
            Probe in = probe(epVideo.videoPath);
            List<String> cmd = start();
            long durationMs = in.durationMs;
            if (epVideo.clipped) {
                if (epVideo.clipDuration <= 0) {
                    throw new IllegalArgumentException("clip duration " + epVideo.clipDuration);
                }
                cmd.addAll(Arrays.asList("-ss", num(epVideo.clipStart), "-t", num(epVideo.clipDuration)));
                long startMs = (long) (epVideo.clipStart * 1000);
                durationMs = Math.min(in.durationMs, startMs + (long) (epVideo.clipDuration * 1000)) - startMs;
            }
            cmd.addAll(Arrays.asList("-i", epVideo.videoPath));
            for (EpDraw draw : epVideo.draws) {
                cmd.addAll(Arrays.asList("-i", draw.picPath));
            }
            List<String> chain = rotation(epVideo.rotation, epVideo.mirror);
            chain.addAll(epVideo.filters);
            StringBuilder graph = new StringBuilder("[0:v]").append(chain.isEmpty() ? "null" : String.join(",", chain)).append("[v0]");
            for (int i = 0; i < epVideo.draws.size(); i++) {
                graph.append(';').append(draw(epVideo.draws.get(i), i + 1, "[v" + i + "]", "[v" + (i + 1) + "]"));
            }
            graph.append(";[v").append(epVideo.draws.size()).append(']').append(EVEN).append("[vout]");
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[vout]", "-map", "0:a:0?"));
            return finish(cmd, durationMs, outputOption.outPath);
        });
    }

    /** Plays the video backwards (vr) and/or its audio backwards (ar); an input without audio gives a silent output. */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        submit(listener, () -> {
            Probe in = probe(videoin);
            List<String> cmd = start();
            cmd.addAll(Arrays.asList("-i", videoin, "-map", "0:v:0", "-filter:v", (vr ? "reverse," : "") + EVEN));
            if (in.hasAudio) {
                cmd.addAll(Arrays.asList("-map", "0:a:0"));
                if (ar) {
                    cmd.addAll(Arrays.asList("-filter:a", "areverse"));
                }
            }
            return finish(cmd, in.durationMs, out);
        });
    }

    /** Plays video and audio speed times as fast (0.5 .. 2); audio keeps its pitch. */
    public static void changeSpeed(String videoin, String out, float speed, OnEditorListener listener) {
        // Speed always changes both video and audio in this stub, while EpMedia's changeSpeed
        // takes a PTS argument that picks video, audio or both.
        submit(listener, () -> {
            if (speed <= 0) {
                throw new IllegalArgumentException("speed " + speed);
            }
            Probe in = probe(videoin);
            List<String> cmd = start();
            cmd.addAll(Arrays.asList("-i", videoin, "-map", "0:v:0", "-filter:v", "setpts=PTS/" + num(speed) + "," + EVEN));
            if (in.hasAudio) {
                // One atempo takes 0.5 .. 2, the speeds that the app offers.
                cmd.addAll(Arrays.asList("-map", "0:a:0", "-filter:a", "atempo=" + num(speed)));
            }
            return finish(cmd, (long) (in.durationMs / speed), out);
        });
    }

    /** Joins the videos one after another; each is scaled to the first one's size, a clip without audio adds silence. */
    public static void merge(List<String> videos, OutputOption outputOption, OnEditorListener listener) {
        // Plain file paths are merged in this stub, while EpMedia's merge takes a list of EpVideo
        // objects.
        submit(listener, () -> {
            if (videos.isEmpty()) {
                throw new IllegalArgumentException("nothing to merge");
            }
            List<Probe> ins = new ArrayList<>();
            boolean anyAudio = false;
            long durationMs = 0;
            List<String> cmd = start();
            for (String video : videos) {
                Probe in = probe(video);
                ins.add(in);
                anyAudio |= in.hasAudio;
                durationMs += in.durationMs;
                cmd.addAll(Arrays.asList("-i", video));
            }
            int n = ins.size();
            StringBuilder graph = new StringBuilder();
            // Segments of different frame rates stall concat in ffmpeg 5.1, so all take the first one's.
            String size = ins.get(0).width + ":" + ins.get(0).height + ",fps=" + ins.get(0).fps;
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < n; i++) {
                graph.append('[').append(i).append(":v]scale=").append(size).append(",setsar=1[c").append(i).append("];");
                concat.append("[c").append(i).append(']');
                if (anyAudio) {
                    if (ins.get(i).hasAudio) {
                        graph.append('[').append(i).append(":a]aformat=sample_rates=44100:channel_layouts=stereo");
                    } else {
                        graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(num(ins.get(i).durationMs / 1000f));
                    }
                    graph.append("[a").append(i).append("];");
                    concat.append("[a").append(i).append(']');
                }
            }
            graph.append(concat).append("concat=n=").append(n).append(":v=1:a=").append(anyAudio ? 1 : 0)
                    .append(anyAudio ? "[vc][aout];" : "[vc];").append("[vc]").append(EVEN).append("[vout]");
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[vout]"));
            if (anyAudio) {
                cmd.addAll(Arrays.asList("-map", "[aout]"));
            }
            return finish(cmd, durationMs, outputOption.outPath);
        });
    }

    /** Turns by a multiple of 90 degrees (clockwise, negative turns left), then mirrors left-right. */
    private static List<String> rotation(int degree, boolean mirror) {
        List<String> filters = new ArrayList<>();
        switch (((degree % 360) + 360) % 360) {
            case 90:
                filters.add("transpose=clock");
                break;
            case 180:
                filters.add("hflip,vflip");
                break;
            case 270:
                filters.add("transpose=cclock");
                break;
            default:
                break;
        }
        if (mirror) {
            filters.add("hflip");
        }
        return filters;
    }

    /** Scales input `index` to the draw's size, turns it about its centre and lays it over `base`. */
    private static String draw(EpDraw draw, int index, String base, String result) {
        int w = Math.max(0, Math.round(draw.picWidth));
        int h = Math.max(0, Math.round(draw.picHeight));
        StringBuilder f = new StringBuilder("[").append(index).append(":v]scale=").append(w).append(':').append(h).append(",format=rgba");
        String x = String.valueOf(draw.picX);
        String y = String.valueOf(draw.picY);
        if (draw.rotate % 360 != 0) {
            String a = num((float) Math.toRadians(draw.rotate));
            f.append(",rotate=a=").append(a).append(":c=none:ow=rotw(").append(a).append("):oh=roth(").append(a).append(')');
            if (w > 0 && h > 0) {
                // The turned picture is larger; keep its centre where the unturned one had it.
                x = draw.picX + "+" + w + "/2-w/2";
                y = draw.picY + "+" + h + "/2-h/2";
            }
        }
        f.append("[p").append(index).append("];").append(base).append("[p").append(index).append("]overlay=x=").append(x)
                .append(":y=").append(y).append(result);
        return f.toString();
    }

    private static List<String> start() {
        return new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
    }

    private static Job finish(List<String> cmd, long durationMs, String out) {
        cmd.addAll(videoCodec());
        cmd.addAll(Arrays.asList("-c:a", "aac", "-b:a", "128k", "-movflags", "+faststart"));
        if (!out.toLowerCase(Locale.US).matches(".*\\.(mp4|m4v|mov|3gp|mkv)")) {
            cmd.addAll(Arrays.asList("-f", "mp4"));
        }
        cmd.add(out);
        return new Job(cmd, durationMs, out);
    }

    /** libx264 when this ffmpeg has it, else the built-in mpeg4 encoder. */
    private static synchronized List<String> videoCodec() {
        if (sVideoCodec == null) {
            boolean x264 = false;
            try {
                Process p = new ProcessBuilder(FFMPEG, "-hide_banner", "-encoders").redirectErrorStream(true).start();
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        x264 |= line.contains(" libx264 ");
                    }
                }
                p.waitFor();
            } catch (IOException | InterruptedException ignored) {
            }
            sVideoCodec = x264 ? Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-crf", "23")
                    : Arrays.asList("-c:v", "mpeg4", "-q:v", "3");
        }
        return sVideoCodec;
    }

    private static String num(float value) {
        return String.format(Locale.US, "%.3f", value);
    }

    private interface JobBuilder {
        Job build() throws Exception;
    }

    private static final class Job {
        final List<String> cmd;
        final long durationMs;
        final String out;

        Job(List<String> cmd, long durationMs, String out) {
            this.cmd = cmd;
            this.durationMs = durationMs;
            this.out = out;
        }
    }

    private static final class Probe {
        long durationMs;
        boolean hasVideo;
        boolean hasAudio;
        /** Size of the first video stream as shown (after its display rotation). */
        int width;
        int height;
        String fps = "30";
    }

    /** Reads duration and streams from ffmpeg's own description of the input. */
    private static Probe probe(String path) throws IOException, InterruptedException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(String.valueOf(path));
        }
        Probe probe = new Probe();
        Process p = new ProcessBuilder(FFMPEG, "-hide_banner", "-nostdin", "-i", path).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            // True while reading the first video stream's lines (its side data tells a display rotation).
            boolean firstVideo = false;
            while ((line = r.readLine()) != null) {
                Matcher m = DURATION.matcher(line);
                if (m.find() && probe.durationMs == 0) {
                    probe.durationMs = (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1000);
                } else if (line.trim().startsWith("Stream #0:")) {
                    Matcher size = SIZE.matcher(line);
                    firstVideo = !probe.hasVideo && line.contains(": Video:") && !line.contains("(attached pic)") && size.find();
                    if (firstVideo) {
                        probe.hasVideo = true;
                        probe.width = Integer.parseInt(size.group(1));
                        probe.height = Integer.parseInt(size.group(2));
                        Matcher fps = FPS.matcher(line);
                        if (fps.find()) {
                            probe.fps = fps.group(1);
                        }
                    }
                    probe.hasAudio |= line.contains(": Audio:");
                } else if (firstVideo) {
                    Matcher rotation = ROTATION.matcher(line);
                    if (rotation.find() && Math.abs(Integer.parseInt(rotation.group(1))) % 180 == 90) {
                        int width = probe.width;
                        probe.width = probe.height;
                        probe.height = width;
                    }
                }
            }
        }
        p.waitFor();
        if (!probe.hasVideo) {
            throw new IOException("no video stream in " + path);
        }
        return probe;
    }

    private static void submit(OnEditorListener listener, JobBuilder builder) {
        EXECUTOR.execute(() -> {
            String out = null;
            boolean ok = false;
            try {
                Job job = builder.build();
                out = job.out;
                ok = run(job, listener);
            } catch (Exception e) {
                System.err.println("EpEditor: " + e);
            }
            if (ok) {
                listener.onSuccess();
            } else {
                if (out != null) {
                    new File(out).delete();
                }
                listener.onFailure();
            }
        });
    }

    private static boolean run(Job job, OnEditorListener listener) throws IOException, InterruptedException {
        File outFile = new File(job.out);
        File dir = outFile.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        Process p = new ProcessBuilder(job.cmd).redirectErrorStream(true).start();
        ArrayDeque<String> tail = new ArrayDeque<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    try {
                        long ms = Long.parseLong(line.substring(12).trim()) / 1000;
                        if (job.durationMs > 0 && ms >= 0) {
                            listener.onProgress(Math.min(1f, (float) ms / job.durationMs));
                        }
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                } else if (line.equals("progress=end")) {
                    listener.onProgress(1f);
                } else if (!line.matches("^[a-z_0-9]+=.*")) {
                    tail.addLast(line);
                    if (tail.size() > 20) {
                        tail.removeFirst();
                    }
                }
            }
        }
        int code = p.waitFor();
        boolean ok = code == 0 && outFile.length() > 0;
        if (!ok) {
            System.err.println("EpEditor: ffmpeg exit " + code + " for " + String.join(" ", job.cmd) + "\n" + String.join("\n", tail));
        }
        return ok;
    }
}
