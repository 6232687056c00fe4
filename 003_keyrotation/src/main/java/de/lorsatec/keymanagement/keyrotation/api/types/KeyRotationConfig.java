package de.lorsatec.keymanagement.keyrotation.api.types;

import de.lorsatec.keymanagement.api.generator.KeyTemplate;

import java.time.Duration;
import java.util.List;

/**
 * The templates whose keys are kept, and the period after which a key is replaced.
 */
public record KeyRotationConfig(List<KeyTemplate> templates, Duration period) {
}
