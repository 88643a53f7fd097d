package com.wellevio.oses.maven.plugin.decompiler;

import com.strobel.assembler.metadata.JarTypeLoader;
import com.strobel.decompiler.Decompiler;
import com.strobel.decompiler.DecompilerSettings;
import com.strobel.decompiler.PlainTextOutput;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.apache.maven.artifact.Artifact;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;

/**
 * This class decompiles the project's dependency jars.
 */
@Mojo(name = "decompile", requiresDependencyResolution = ResolutionScope.TEST)
public class DependencyDecompilerMojo extends AbstractMojo implements JarDecompiler {

    /**
     * Filled in by Maven with the resolved dependency artifacts; readonly, so it cannot be
     * overridden in the POM.
     */
    @Parameter(defaultValue = "${project.artifacts}", readonly = true)
    private Set<Artifact> artifacts;

    @Parameter(defaultValue = "${project.build.directory}/decompiled")
    private File outputDirectory;

    public void execute() throws DependencyDecompilerMojoException {
        for (Artifact artifact : artifacts) {
            try {
                DecompilationStatistics statistics = decompileJar(artifact.getFile().toPath(),
                        outputDirectory.toPath().resolve(artifact.getArtifactId()));
                getLog().info(artifact + ": " + statistics.getDecompiledClasses() + " classes decompiled, "
                        + statistics.getDecompilationErrors() + " errors");
            } catch (IOException e) {
                // An IOException for any jar stops the whole goal, so later artifacts are left
                // unprocessed.
                throw new DependencyDecompilerMojoException("Could not decompile " + artifact, e);
            }
        }
    }

    public DecompilationStatistics decompileJar(Path jar, Path outputDir) throws IOException {
        DecompilationStatistics statistics = new DecompilationStatistics();
        try (JarFile jarFile = new JarFile(jar.toFile())) {
            DecompilerSettings settings = DecompilerSettings.javaDefaults();
            // Types are looked up by internal name in this jar, which works only while jarFile is
            // open inside the try block.
            settings.setTypeLoader(new JarTypeLoader(jarFile));
            for (JarEntry entry : Collections.list(jarFile.entries())) {
                String name = entry.getName();
                // Class files with a dollar sign in the name, which nested and anonymous classes
                // use, are skipped.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                // Removes the six-character ".class" suffix, so "com/foo/Bar.class" becomes the
                // internal name "com/foo/Bar".
                String internalName = name.substring(0, name.length() - 6);
                PlainTextOutput output = new PlainTextOutput();
                try {
                    Decompiler.decompile(internalName, output, settings);
                    Path file = outputDir.resolve(internalName + ".java");
                    Files.createDirectories(file.getParent());
                    // Uses the platform default charset.
                    Files.write(file, output.toString().getBytes());
                    statistics.recordDecompiledClass();
                } catch (RuntimeException e) {
                    statistics.recordDecompiledErrors();
                }
            }
        }
        return statistics;
    }
}
