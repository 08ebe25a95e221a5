/*
 * Settings a message model is made with, known by its id.
 */
package config;

public class ModelConfig {
    private final int id;

    public ModelConfig(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
