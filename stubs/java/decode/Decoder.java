// Stand-in for Glide's ResourceDecoder: the type the registry keeps decoders under.
package decode;

public interface Decoder {
}
