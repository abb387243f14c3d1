package app.util;

// A function from one value to another, as TaskDispatcher.apply serves it.
public interface x_2 {
    Object apply(Object value);
}
