// Stand-in for Fabric Loader's launcher (written for this project): child-first class loader running the mixin transformer.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends URLClassLoader {
    private static final String[] PARENT_PREFIXES = {
        "java.", "jdk.", "javax.", "sun.", "org.spongepowered.", "org.objectweb.", "org.slf4j.", "com.google.",
        "net.fabricmc.loader.impl.launch."
    };

    static {
        registerAsParallelCapable();
    }

    private volatile IMixinTransformer transformer;

    TransformingClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_PREFIXES) {
            if (name.startsWith(prefix)) {
                return getParent().loadClass(name);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = readOwnClass(name);
                if (bytes == null) {
                    return getParent().loadClass(name);
                }
                if (transformer == null) {
                    throw new IllegalStateException("Class " + name + " loaded before the mixin transformer is ready");
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    /** The class file of {@code name} from this loader's own class path, or null. */
    byte[] readOwnClass(String name) throws ClassNotFoundException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
