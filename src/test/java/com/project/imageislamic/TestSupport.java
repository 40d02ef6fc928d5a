package com.project.imageislamic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A rule that writes the tree that the database stand-in reads, waits for Glide's posted results,
 * and afterwards resets the tree setting and Glide.
 */
class TestSupport extends TemporaryFolder {
    static final String TREE_PROPERTY = "firebase.database.file";

    @Override
    protected void after() {
        System.clearProperty(TREE_PROPERTY);
        Glide.tearDown();
        super.after();
    }

    /** Points the database at a tree whose "Islamic" children hold the given images, Id 0, 1, ... */
    void useTree(String... images) throws IOException {
        StringBuilder json = new StringBuilder("{\"Islamic\":{");
        for (int i = 0; i < images.length; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(i).append("\":{\"Id\":").append(i)
                    .append(",\"Image\":\"").append(new File(images[i]).getAbsolutePath()).append("\"}");
        }
        writeTree(json.append("}}").toString());
    }

    /** Points the database at a tree with the given JSON. */
    void writeTree(String json) throws IOException {
        File tree = new File(getRoot(), "tree.json");
        Files.write(tree.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(TREE_PROPERTY, tree.getPath());
    }

    /** Runs the main looper until the condition holds; Glide decodes on its own threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
